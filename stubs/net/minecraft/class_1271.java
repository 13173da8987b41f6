// Stand-in for Minecraft 1.20.1's TypedActionResult (net.minecraft.class_1271): a result and a value.
package net.minecraft;

public record class_1271<T>(class_1269 result, T value) {
    /**
     * swingHand is ignored here; the real method picks its result by it.
     */
    public static <T> class_1271<T> method_29237(T value, boolean swingHand) { return new class_1271<>(class_1269.field_5812, value); }
}
