// Stand-in for Minecraft 1.20.1's Registries (net.minecraft.class_7923): the item registry, filled with the game's items.
package net.minecraft;

public final class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922<>("minecraft:air");

    static { Object air = class_1802.field_8162; }

    private class_7923() {}
}
