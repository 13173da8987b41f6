// Stand-in for Minecraft 1.20.1's Element (net.minecraft.class_364): something that can take clicks, typed text and focus.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) { return false; }

    default boolean method_25406(double mouseX, double mouseY, int button) { return false; }

    default boolean charTyped(char chr) { return false; }

    default boolean isMouseOver(double mouseX, double mouseY) { return false; }

    default void setFocused(boolean focused) {}
}
