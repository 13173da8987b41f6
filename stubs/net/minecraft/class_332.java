// Stand-in for Minecraft 1.20.1's DrawContext (net.minecraft.class_332): draws boxes, text, item squares and tooltips
// onto a BufferedImage at twice the scaled size.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;
import java.util.List;

public class class_332 {
    private static final int SCALE = 2;
    // Monospaced glyphs are about 0.6 em wide, so size 10 gives about 6 scaled pixels a character and 8 high.
    private static final Font FONT = new Font(Font.MONOSPACED, Font.PLAIN, 10);
    private static final int BASELINE = 7;
    private final Graphics2D graphics;
    private final int scaledWidth, scaledHeight;
    // The game draws tooltips at z 400, above what is drawn after them; here later drawing is clipped around them.
    private final Area tooltips = new Area();

    public class_332(BufferedImage image, int scaledWidth, int scaledHeight) {
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
        this.graphics = image.createGraphics();
        graphics.scale(SCALE, SCALE);
        graphics.setFont(FONT);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_49601(int x, int y, int width, int height, int argb) {
        method_25294(x, y, x + width, y + 1, argb);
        method_25294(x, y + height - 1, x + width, y + height, argb);
        method_25294(x, y + 1, x + 1, y + height - 1, argb);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, argb);
    }

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        int shadow = ((color & 0xFCFCFC) >> 2) | (color & 0xFF000000);
        graphics.setColor(new Color(shadow, true));
        graphics.drawString(text, x + 1, y + 1 + BASELINE);
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, y + BASELINE);
        return x + textRenderer.method_1727(text);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        Integer formatted = text instanceof class_5250 mutable ? mutable.getColor() : null;
        if (formatted != null) color = (color & 0xFF000000) | formatted;
        return method_25303(textRenderer, text.getString(), x, y, color);
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        method_25303(textRenderer, text, centerX - textRenderer.method_1727(text) / 2, y, color);
    }

    public int method_51421() { return scaledWidth; }

    public int method_51443() { return scaledHeight; }

    /**
     * This stub draws only a grey 16-pixel square for the item, whereas Minecraft's DrawContext
     * renders the item's model.
     */
    public void method_51427(class_1799 stack, int x, int y) {
        method_25294(x, y, x + 16, y + 16, 0xFFB8B8B8);
    }

    public void method_51434(class_327 textRenderer, List<class_2561> lines, int x, int y) {
        int width = 0;
        for (class_2561 line : lines) width = Math.max(width, textRenderer.method_1727(line.getString()));
        int height = lines.size() * 10 - 2;
        int left = x + 12, top = y - 12;
        if (left + width + 4 > scaledWidth) left = Math.max(4, x - 16 - width);
        top = Math.max(4, Math.min(top, scaledHeight - height - 4));
        graphics.setClip(null);
        method_25294(left - 3, top - 3, left + width + 3, top + height + 3, 0xF0100010);
        method_49601(left - 3, top - 3, width + 6, height + 6, 0xFF5A2D9C);
        for (int i = 0; i < lines.size(); i++)
            method_27535(textRenderer, lines.get(i), left, top + i * 10, 0xFFFFFFFF);
        tooltips.add(new Area(new Rectangle(left - 3, top - 3, width + 6, height + 6)));
        Area outside = new Area(new Rectangle(0, 0, scaledWidth, scaledHeight));
        outside.subtract(tooltips);
        graphics.setClip(outside);
    }

    /**
     * This stub's tooltip is the item's registry id alone, whereas Minecraft's shows the item's
     * tooltip lines, starting with its name.
     */
    public void method_51446(class_327 textRenderer, class_1799 stack, int x, int y) {
        String id = class_7923.field_41178.method_10221(stack.method_7909()).toString();
        method_51434(textRenderer, List.of(class_2561.method_43470(id)), x, y);
    }
}
