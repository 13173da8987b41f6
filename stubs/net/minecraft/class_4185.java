// Stand-in for Minecraft 1.20.1's ButtonWidget (net.minecraft.class_4185): a box with a centred label, pressed by a left click while active.
package net.minecraft;

public class class_4185 extends class_339 {
    private static final class_327 TEXT_RENDERER = new class_327();
    private final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // This stub plays no click sound and does not check visibility. Minecraft's button must
        // also be visible and plays a sound when pressed.
        if (!field_22763 || button != 0 || !isMouseOver(mouseX, mouseY)) return false;
        onPress.onPress(this);
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, field_22763 ? 0xFF6F6F6F : 0xFF363636);
        context.method_49601(x, y, width, height, field_22763 ? 0xFFB0B0B0 : 0xFF505050);
        int textX = x + (width - TEXT_RENDERER.method_1727(message.getString())) / 2;
        context.method_27535(TEXT_RENDERER, message, textX, y + (height - 8) / 2, field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }

    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        public class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() { return new class_4185(x, y, width, height, message, onPress); }
    }
}
