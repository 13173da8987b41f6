// Stand-in for Minecraft 1.20.1's FireballEntity (net.minecraft.class_1674): a fireball flying along its direction.
package net.minecraft;

public class class_1674 extends class_1676 {
    private final int explosionPower;

    public class_1674(class_1937 world, class_1309 owner, double vx, double vy, double vz, int explosionPower) {
        super(class_1299.field_6066, world, owner);
        method_18799(new class_243(vx, vy, vz).method_1029());
        this.explosionPower = explosionPower;
    }

    @Override public String describe() { return super.describe() + " power " + explosionPower; }
}
