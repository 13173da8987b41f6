// Stand-in for Minecraft 1.20.1's Blocks (net.minecraft.class_2246): the blocks that the mod names, the wheat crop,
// and the blocks of the block items in class_1802, by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds twelve named blocks plus wheat in a local id map; Minecraft's Blocks registers every
 * vanilla block in its block registry instead.
 */
public final class class_2246 {
    private static final Map<String, class_2248> BY_ID = new HashMap<>();
    public static final class_2248 field_10124 = register(new class_2248("minecraft:air"));
    public static final class_2248 field_9983 = register(new class_2248("minecraft:ladder"));
    public static final class_2248 field_10087 = register(new class_2248("minecraft:white_stained_glass"));
    public static final class_2248 field_10107 = register(new class_2248("minecraft:white_concrete"));
    public static final class_2248 field_10110 = register(new class_2248("minecraft:frosted_ice"));
    public static final class_2248 field_10271 = register(new class_2248("minecraft:light_blue_stained_glass"));
    public static final class_2248 field_10272 = register(new class_2248("minecraft:red_stained_glass"));
    public static final class_2248 field_10357 = register(new class_2248("minecraft:green_stained_glass"));
    public static final class_2248 field_10382 = register(new class_2248("minecraft:water"));
    public static final class_2248 field_10422 = register(new class_2248("minecraft:bubble_column"));
    public static final class_2248 field_10432 = register(new class_2248("minecraft:player_head"));
    public static final class_2248 field_10445 = register(new class_2248("minecraft:cobblestone"));

    static { register(new class_2302("minecraft:wheat")); }

    private class_2246() {}

    public static class_2248 register(class_2248 block) {
        BY_ID.put(block.getId(), block);
        return block;
    }

    public static class_2248 byId(String id) { return BY_ID.get(new class_2960(id).toString()); }

    /** A block with a block entity (chests, banners, command blocks, ...). */
    public static final class EntityBlock extends class_2248 implements class_2343 {
        public EntityBlock(String id) { super(id); }
    }
}
