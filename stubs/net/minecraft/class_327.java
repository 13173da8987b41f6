// Stand-in for Minecraft 1.20.1's TextRenderer (net.minecraft.class_327): measures text at 6 pixels a character.
package net.minecraft;

public class class_327 {
    public static final int CHAR_WIDTH = 6;

    public class_327() {}

    public int method_1727(String text) { return text.length() * CHAR_WIDTH; }

    public String method_27523(String text, int maxWidth) {
        int end = text.length();
        while (end > 0 && method_1727(text.substring(0, end)) > maxWidth) end--;
        return text.substring(0, end);
    }
}
