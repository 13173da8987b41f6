// Stand-in for Minecraft 1.20.1's Entity (net.minecraft.class_1297): position, velocity damped by 0.91 a tick
// (no gravity or collision), look, eye height, age, sneaking and swimming.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1297 implements class_5568, class_1275 {
    private final class_1299<?> type;
    protected class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch;
    private boolean sneaking, swimming, removed;
    public boolean field_6007;
    public int field_6012;

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }

    public class_1937 method_37908() { return world; }
    public MinecraftServer method_5682() { return world instanceof class_3218 serverWorld ? serverWorld.getServer() : null; }
    @Override public UUID method_5667() { return uuid; }
    public void setUuid(UUID uuid) { this.uuid = uuid; }
    @Override public class_2561 method_5477() { return class_2561.method_43470(type.getName()); }
    public class_3419 method_5634() { return class_3419.field_15254; }

    public class_243 method_19538() { return pos; }
    public double method_23317() { return pos.field_1352; }
    public double method_23321() { return pos.field_1350; }
    @Override public class_2338 method_24515() { return class_2338.method_49638(pos); }
    /**
     * Eye height is fixed per type here, so sneaking or swimming does not lower it, unlike
     * Minecraft, where it follows the pose.
     */
    public class_243 method_33571() { return pos.method_1031(0, type.getEyeHeight(), 0); }
    public void method_33574(class_243 pos) { this.pos = pos; }
    public void method_29495(class_243 pos) { this.pos = pos; }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.pos = new class_243(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }

    /** The unit vector the entity looks along. */
    public class_243 method_5828(float tickDelta) {
        double p = pitch * (Math.PI / 180), y = -yaw * (Math.PI / 180);
        return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_45319(class_243 v) { method_5762(v.field_1352, v.field_1351, v.field_1350); }

    public void method_5762(double x, double y, double z) {
        velocity = velocity.method_1031(x, y, z);
        field_6007 = true;
    }

    public boolean method_5715() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    public boolean isSwimming() { return swimming; }
    public void method_5796(boolean swimming) { this.swimming = swimming; }
    /**
     * Only the water block at the entity's own block position counts here; Minecraft checks the
     * water fluid across the bounding box.
     */
    public boolean method_5799() { return world.method_8320(method_24515()).method_27852(class_2246.field_10382); }

    public class_8109 method_48923() { return world.getDamageSources(); }
    public boolean method_5643(class_1282 source, float amount) { return false; }

    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }

    /** One game tick: age, then movement by the velocity, which is damped. */
    public void tick() {
        field_6012++;
        pos = pos.method_1019(velocity);
        velocity = velocity.method_1021(0.91);
    }

    public String describe() { return type.getId() + " at " + pos + " velocity " + velocity; }
}
