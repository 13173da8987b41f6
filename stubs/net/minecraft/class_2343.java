// Stand-in for Minecraft 1.20.1's BlockEntityProvider (net.minecraft.class_2343): marks a block that keeps a block entity.
package net.minecraft;

public interface class_2343 {
}
