// Stand-in for Minecraft 1.20.1's MutableText (net.minecraft.class_5250): literal text with an optional Formatting.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String text;
    private class_124 formatting;

    class_5250(String text) { this.text = text; }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    @Override public String getString() { return text; }

    /** The RGB colour of the formatting, or null when the text is unformatted. */
    public Integer getColor() { return formatting == null ? null : formatting.getColor(); }
}
