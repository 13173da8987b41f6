// Stand-in for Minecraft 1.20.1's Position (net.minecraft.class_2374).
package net.minecraft;

public interface class_2374 {
    double getX();
    double getY();
    double getZ();
}
