// Stand-in for Minecraft 1.20.1's TextFieldWidget (net.minecraft.class_342): one line of typed text, focused by a click.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
    }

    public void method_1880(int maxLength) { this.maxLength = maxLength; }

    public void method_1863(Consumer<String> changedListener) { this.changedListener = changedListener; }

    public String method_1882() { return text; }

    /**
     * This stub appends each character at the end, with no cursor, no selection and no check for
     * invalid characters, all of which Minecraft's field has.
     */
    @Override
    public boolean charTyped(char chr) {
        if (!focused || text.length() >= maxLength) return false;
        text += chr;
        if (changedListener != null) changedListener.accept(text);
        return true;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!isMouseOver(mouseX, mouseY)) return false;
        setFocused(true);
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, 0xFF000000);
        context.method_49601(x, y, width, height, focused ? 0xFFFFFFFF : 0xFFA0A0A0);
        context.method_25303(textRenderer, textRenderer.method_27523(text, width - 8), x + 4, y + (height - 8) / 2, 0xE0E0E0);
    }
}
