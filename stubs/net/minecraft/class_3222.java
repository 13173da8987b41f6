// Stand-in for Minecraft 1.20.1's ServerPlayerEntity (net.minecraft.class_3222): the server's player, its stats and connection.
package net.minecraft;

public class class_3222 extends class_1657 {
    private final class_3442 stats = new class_3442();
    public final class_3244 networkHandler = new class_3244(this);
    public final int permissionLevel;

    public class_3222(class_3218 world, int permissionLevel) {
        super(world);
        this.permissionLevel = permissionLevel;
    }

    public class_3218 method_51469() { return (class_3218) world; }
    public class_3442 method_14248() { return stats; }
}
