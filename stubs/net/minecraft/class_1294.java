// Stand-in for Minecraft 1.20.1's StatusEffects (net.minecraft.class_1294): the effects that the mod gives.
package net.minecraft;

/**
 * Eight effects only, each an id record; Minecraft registers many more.
 */
public final class class_1294 {
    public static final class_1291 field_5900 = new class_1291("minecraft:dolphins_grace");
    public static final class_1291 field_5902 = new class_1291("minecraft:levitation");
    public static final class_1291 field_5904 = new class_1291("minecraft:speed");
    public static final class_1291 field_5907 = new class_1291("minecraft:resistance");
    public static final class_1291 field_5909 = new class_1291("minecraft:slowness");
    public static final class_1291 field_5913 = new class_1291("minecraft:jump_boost");
    public static final class_1291 field_5923 = new class_1291("minecraft:water_breathing");
    public static final class_1291 field_5925 = new class_1291("minecraft:night_vision");

    private class_1294() {}
}
