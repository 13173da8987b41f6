// Stand-in for Minecraft 1.20.1's StatusEffect (net.minecraft.class_1291): a status effect by its id.
package net.minecraft;

public record class_1291(String id) {
    @Override public String toString() { return id; }
}
