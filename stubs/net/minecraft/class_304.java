// Stand-in for Minecraft 1.20.1's KeyBinding (net.minecraft.class_304): filed by its name and key code; counts presses.
package net.minecraft;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_304 {
    private static final Map<String, class_304> BY_ID = new LinkedHashMap<>();
    private static final Map<Integer, class_304> BY_KEY = new HashMap<>();
    private final String translationKey;
    private final String category;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.category = category;
        BY_ID.put(translationKey, this);
        BY_KEY.put(code, this);
    }

    public boolean method_1434() { return pressed; }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public void setPressed(boolean pressed) { this.pressed = pressed; }
    public String getTranslationKey() { return translationKey; }
    public String getCategory() { return category; }
    public static Collection<class_304> all() { return BY_ID.values(); }

    /** A press of the key with this code; false when no binding has it. */
    public static boolean onKeyPressed(int code) {
        class_304 binding = BY_KEY.get(code);
        if (binding != null) binding.timesPressed++;
        return binding != null;
    }
}
