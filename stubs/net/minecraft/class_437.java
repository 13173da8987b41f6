// Stand-in for Minecraft 1.20.1's Screen (net.minecraft.class_437): keeps children and focus, hands clicks and typed text on.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364, class_4068 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) { this.field_22785 = title; }

    /** Called when the screen is opened: sets client and size, forgets old children and focus, then runs method_25426. */
    public final void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = client.field_1772;
        children.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {}

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_364 child : children)
            if (child instanceof class_4068 drawable) drawable.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : List.copyOf(children)) {
            if (child.method_25402(mouseX, mouseY, button)) {
                focus(child);
                return true;
            }
        }
        return false;
    }

    /**
     * This stub sends the release to the focused child, whereas Minecraft's ParentElement sends it
     * to the child under the pointer.
     */
    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        return focused != null && focused.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean charTyped(char chr) { return focused != null && focused.charTyped(chr); }

    public void method_25419() { field_22787.method_1507(null); }

    /**
     * This stub draws one flat fill, whereas Minecraft draws a gradient when in a world and a dirt
     * texture without one.
     */
    public void method_25420(class_332 context) { context.method_25294(0, 0, field_22789, field_22790, 0xC0101010); }

    protected <T extends class_364 & class_4068> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_48265(class_364 element) { focus(element); }

    public class_2561 getTitle() { return field_22785; }

    private void focus(class_364 element) {
        if (focused != null) focused.setFocused(false);
        focused = element;
        if (element != null) element.setFocused(true);
    }
}
