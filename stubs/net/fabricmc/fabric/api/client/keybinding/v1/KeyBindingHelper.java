// Stand-in for Fabric API's KeyBindingHelper.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private KeyBindingHelper() {}

    /** The binding is already known by its key (class_304's constructor files it); this hands it back. */
    public static class_304 registerKeyBinding(class_304 keyBinding) { return keyBinding; }
}
