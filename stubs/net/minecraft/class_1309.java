// Stand-in for Minecraft 1.20.1's LivingEntity (net.minecraft.class_1309): health lost to damage (removed at 0),
// status effects that count down and expire, knockback.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private float health;
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        health = type.getMaxHealth();
    }

    public float method_6032() { return health; }
    public class_1799 method_5998(class_1268 hand) { return class_1799.field_8037; }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }

    @Override public boolean method_5643(class_1282 source, float amount) {
        // No armor, hurt cooldown or death animation here: every hit lands in full, and zero
        // health discards at once.
        if (isRemoved() || health <= 0) return false;
        health = Math.max(0, health - amount);
        if (health <= 0) discard();
        return true;
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.getEffectType(), effect);
        return true;
    }

    public void method_6005(double strength, double x, double z) {
        if (strength <= 0) return;
        field_6007 = true;
        class_243 push = new class_243(x, 0, z).method_1029().method_1021(strength);
        class_243 v = method_18798();
        // The upward push applies even off the ground, unlike Minecraft.
        method_18799(new class_243(v.field_1352 / 2 - push.field_1352, Math.min(0.4, v.field_1351 / 2 + strength), v.field_1350 / 2 - push.field_1350));
    }

    @Override public void tick() {
        super.tick();
        effects.values().removeIf(effect -> !effect.tick());
    }

    @Override public String describe() { return super.describe() + " health " + health + " effects " + effects.values(); }
}
