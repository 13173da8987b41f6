// Stand-in for Minecraft 1.20.1's SoundEvents (net.minecraft.class_3417): the sounds that the mod plays.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14706 = new class_3414("minecraft:entity.player.attack.sweep");
    public static final class_3414 field_26980 = new class_3414("minecraft:block.amethyst_block.chime");

    private class_3417() {}
}
