// Stand-in for Minecraft 1.20.1's MobEntity (net.minecraft.class_1308): a living entity with a target.
package net.minecraft;

public class class_1308 extends class_1309 {
    private class_1309 target;

    public class_1308(class_1299<?> type, class_1937 world) { super(type, world); }

    public void method_5980(class_1309 target) { this.target = target; }

    @Override public String describe() { return super.describe() + (target != null ? " target " + target.method_5477().getString() : ""); }
}
