// Stand-in for Minecraft 1.20.1's Formatting (net.minecraft.class_124): the three text colours the mod uses.
package net.minecraft;

public enum class_124 {
    field_1063(0x555555), // DARK_GRAY
    field_1065(0xFFAA00), // GOLD
    field_1080(0xAAAAAA); // GRAY

    private final int color;

    class_124(int color) { this.color = color; }

    /** The RGB colour, without alpha. */
    public int getColor() { return color; }
}
