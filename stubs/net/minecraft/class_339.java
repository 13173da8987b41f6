// Stand-in for Minecraft 1.20.1's ClickableWidget (net.minecraft.class_339): a rectangle with a message, an active flag and focus.
package net.minecraft;

public abstract class class_339 implements class_364, class_4068 {
    protected int x, y, width, height;
    protected class_2561 message;
    protected boolean focused;
    public boolean field_22763 = true;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    @Override public void setFocused(boolean focused) { this.focused = focused; }
}
