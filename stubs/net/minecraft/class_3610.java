// Stand-in for Minecraft 1.20.1's FluidState (net.minecraft.class_3610): still water or no fluid.
package net.minecraft;

public class class_3610 {
    public static final class_3610 EMPTY = new class_3610(false), STILL_WATER = new class_3610(true);
    private final boolean still;

    private class_3610(boolean still) { this.still = still; }

    public boolean method_15771() { return still; }
}
