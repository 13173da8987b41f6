// Stand-in for Minecraft 1.20.1's PersistentProjectileEntity (net.minecraft.class_1665): a projectile with damage.
package net.minecraft;

public class class_1665 extends class_1676 {
    private double damage = 2.0;

    protected class_1665(class_1299<?> type, class_1937 world, class_1309 owner) { super(type, world, owner); }

    public void method_7438(double damage) { this.damage = damage; }

    @Override public String describe() { return super.describe() + " damage " + damage; }
}
