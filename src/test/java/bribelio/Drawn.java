/*
 * Turns draw calls into data tests can assert on. Plain text adds a line, and centred text adds
 * the line followed by " at x y". Tooltip lines add one line each, items only raise a counter, and
 * fills keep only their colour. screen() renders whatever screen
 * class_310.method_1551().field_1755 holds into a fresh instance.
 */
package bribelio;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/** A DrawContext that writes down the text, tooltips, items and fill colours drawn on it. */
final class Drawn extends class_332 {
    final StringBuilder text = new StringBuilder();
    final List<Integer> fills = new ArrayList<>();
    int items;

    Drawn() { super(new BufferedImage(960, 540, BufferedImage.TYPE_INT_ARGB), 480, 270); }

    /** The open screen, drawn with the mouse at x, y. */
    static Drawn screen(int mouseX, int mouseY) {
        Drawn drawn = new Drawn();
        class_310.method_1551().field_1755.method_25394(drawn, mouseX, mouseY, 0);
        return drawn;
    }

    @Override public int method_25303(class_327 renderer, String text, int x, int y, int color) {
        this.text.append(text).append('\n');
        // Returns x unchanged rather than an end position past the text.
        return x;
    }

    @Override public void method_25300(class_327 renderer, String text, int centerX, int y, int color) {
        this.text.append(text).append(" at ").append(centerX).append(' ').append(y).append('\n');
    }

    @Override public void method_51434(class_327 renderer, List<class_2561> lines, int x, int y) {
        lines.forEach(line -> text.append(line.getString()).append('\n'));
    }

    @Override public void method_51427(class_1799 stack, int x, int y) { items++; }
    /**
     * Coordinates are dropped, so tests can only count fills by colour.
     */
    @Override public void method_25294(int x1, int y1, int x2, int y2, int color) { fills.add(color); }
}
