// Stand-in for Minecraft 1.20.1's Stats (net.minecraft.class_3468).
package net.minecraft;

public final class class_3468 {
    public static final class_3448<class_1792> field_15370 = new class_3448<>(); // minecraft:crafted

    private class_3468() {}
}
