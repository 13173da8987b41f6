// Stand-in for Minecraft 1.20.1's ItemStack (net.minecraft.class_1799): an item, a count, damage and NBT.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    private int count;
    private int damage;
    private class_2487 nbt;

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public boolean method_7960() { return item == class_1802.field_8162 || count <= 0; }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    public int getCount() { return method_7960() ? 0 : count; }
    public void setCount(int count) { if (this != field_8037) this.count = count; }
    public void method_7934(int amount) { setCount(count - amount); }
    public boolean method_7963() { return item.method_7846(); }
    public int method_7919() { return damage; }
    public void method_7974(int damage) { this.damage = Math.max(0, damage); }
    public boolean method_7942() { return nbt != null && !nbt.method_10554("Enchantments", 10).isEmpty(); }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public class_1799 copyWithCount(int count) {
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        // The copy shares this stack's NBT object; Minecraft gives the copy its own NBT.
        copy.nbt = nbt;
        return copy;
    }

    /**
     * Stacks with any NBT never merge here, even when equal; Minecraft merges same items whose NBT
     * matches.
     */
    public boolean canStackWith(class_1799 other) { return item == other.item && nbt == null && other.nbt == null && damage == other.damage; }

    @Override public String toString() {
        return method_7960() ? "empty" : count + " " + item + (damage > 0 ? " damage " + damage : "") + (nbt != null ? " nbt " + nbt.entries.keySet() : "");
    }
}
