// Stand-in for Minecraft 1.20.1's ProjectileEntity (net.minecraft.class_1676): a shot entity with an owner.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    protected class_1676(class_1299<?> type, class_1937 world, class_1309 owner) {
        super(type, world);
        class_243 eye = owner.method_33571();
        method_5808(eye.field_1352, eye.field_1351 - 0.1, eye.field_1350, owner.method_36454(), owner.method_36455());
    }

    /** Shoots along pitch and yaw at the given speed, plus the shooter's own velocity. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double p = pitch * (Math.PI / 180), y = yaw * (Math.PI / 180), r = roll * (Math.PI / 180);
        class_243 direction = new class_243(-Math.sin(y) * Math.cos(p), -Math.sin(p + r), Math.cos(y) * Math.cos(p));
        method_18799(direction.method_1029().method_1021(speed).method_1019(shooter.method_18798()));
    }
}
