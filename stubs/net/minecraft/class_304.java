// Stand-in for Minecraft 1.20.1's KeyBinding (net.minecraft.class_304): filed by its key code; counts presses.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    private static final Map<Integer, class_304> BY_KEY = new HashMap<>();
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        BY_KEY.put(code, this);
    }

    public boolean method_1434() { return pressed; }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public void setPressed(boolean pressed) { this.pressed = pressed; }

    /** A press of the key with this code; false when no binding has it. */
    public static boolean onKeyPressed(int code) {
        class_304 binding = BY_KEY.get(code);
        if (binding != null) binding.timesPressed++;
        return binding != null;
    }
}
