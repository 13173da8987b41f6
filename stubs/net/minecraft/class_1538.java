// Stand-in for Minecraft 1.20.1's LightningEntity (net.minecraft.class_1538): a bolt that is gone after a few ticks.
package net.minecraft;

public class class_1538 extends class_1297 {
    public class_1538(class_1299<?> type, class_1937 world) { super(type, world); }

    @Override public void tick() {
        super.tick();
        if (field_6012 >= 3) discard();
    }
}
