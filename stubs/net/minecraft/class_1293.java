// Stand-in for Minecraft 1.20.1's StatusEffectInstance (net.minecraft.class_1293): an effect, its ticks left and amplifier.
package net.minecraft;

public class class_1293 {
    private final class_1291 effect;
    private int duration;
    private final int amplifier;

    public class_1293(class_1291 effect, int duration, int amplifier) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; }

    public class_1291 getEffectType() { return effect; }

    /** Counts one tick down; false once it has run out. */
    public boolean tick() { return --duration > 0; }

    @Override public String toString() { return effect + " " + amplifier + " (" + duration + " ticks)"; }
}
