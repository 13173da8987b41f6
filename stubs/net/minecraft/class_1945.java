// Stand-in for Minecraft 1.20.1's ModifiableWorld (net.minecraft.class_1945).
package net.minecraft;

public interface class_1945 {
    boolean method_8649(class_1297 entity);
}
