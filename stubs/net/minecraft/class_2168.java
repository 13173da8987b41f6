// Stand-in for Minecraft 1.20.1's ServerCommandSource (net.minecraft.class_2168): who runs a command, with what permission level.
package net.minecraft;

public class class_2168 implements class_2172 {
    private final class_1297 entity;
    private final int level;

    public class_2168(class_1297 entity, int level) { this.entity = entity; this.level = level; }

    @Override public boolean method_9259(int level) { return this.level >= level; }
    public class_1297 method_9228() { return entity; }
    public class_3222 method_44023() { return entity instanceof class_3222 player ? player : null; }
}
