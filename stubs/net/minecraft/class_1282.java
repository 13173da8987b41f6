// Stand-in for Minecraft 1.20.1's DamageSource (net.minecraft.class_1282): a named kind of damage and who dealt it.
package net.minecraft;

public record class_1282(String name, class_1297 attacker) {
}
