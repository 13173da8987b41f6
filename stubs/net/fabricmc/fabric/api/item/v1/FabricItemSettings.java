// Stand-in for Fabric API's FabricItemSettings: the item settings that the mod sets.
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.class_1792;

public class FabricItemSettings extends class_1792.class_1793 {
    public FabricItemSettings maxCount(int maxCount) { this.maxCount = maxCount; return this; }

    /** Nothing burns in the stand-in, so a fireproof item is like any other. */
    public FabricItemSettings fireproof() { return this; }
}
