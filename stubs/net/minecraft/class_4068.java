// Stand-in for Minecraft 1.20.1's Drawable (net.minecraft.class_4068): something that can render itself.
package net.minecraft;

public interface class_4068 {
    void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
