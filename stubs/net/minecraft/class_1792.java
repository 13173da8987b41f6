// Stand-in for Minecraft 1.20.1's Item (net.minecraft.class_1792) and its Settings.
package net.minecraft;

public class class_1792 {
    private final int maxCount;
    private final int maxDamage;

    public class_1792(class_1793 settings) { this.maxCount = settings.maxCount; this.maxDamage = settings.maxDamage; }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return new class_1271<>(class_1269.field_5811, user.method_5998(hand));
    }

    public boolean method_7846() { return maxDamage > 0; }
    public int getMaxCount() { return maxCount; }

    @Override public String toString() { return class_7923.field_41178.method_10221(this).toString(); }

    /**
     * Keeps only stack size and durability; Minecraft's settings also hold rarity, food and
     * fireproofing.
     */
    public static class class_1793 {
        protected int maxCount = 64;
        protected int maxDamage;

        public class_1793 maxDamage(int maxDamage) { this.maxDamage = maxDamage; this.maxCount = 1; return this; }
    }
}
