// Stand-in for Minecraft 1.20.1's Items (net.minecraft.class_1802): the items that the mod names, with their ids and kinds,
// registered in class_7923.field_41178. Block items get the block of the same id.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8062 = tool("minecraft:stone_axe", 131);
    public static final class_1792 field_8067 = block("minecraft:soul_sand");
    public static final class_1792 field_8070 = item("minecraft:ghast_tear");
    public static final class_1792 field_8073 = item("minecraft:rabbit_foot");
    public static final class_1792 field_8077 = block("minecraft:barrier");
    public static final class_1792 field_8106 = entityBlock("minecraft:chest");
    public static final class_1792 field_8135 = item("minecraft:magma_cream");
    public static final class_1792 field_8137 = item("minecraft:nether_star");
    public static final class_1792 field_8141 = block("minecraft:glass_pane");
    public static final class_1792 field_8143 = item("minecraft:item_frame");
    public static final class_1792 field_8150 = item("minecraft:lingering_potion");
    public static final class_1792 field_8153 = item("minecraft:feather");
    public static final class_1792 field_8159 = item("minecraft:mojang_banner_pattern");
    public static final class_1792 field_8162 = item("minecraft:air");
    public static final class_1792 field_8183 = item("minecraft:blaze_powder");
    public static final class_1792 field_8204 = item("minecraft:filled_map");
    public static final class_1792 field_8207 = item("minecraft:heart_of_the_sea");
    public static final class_1792 field_8238 = entityBlock("minecraft:structure_block");
    public static final class_1792 field_8249 = block("minecraft:piston");
    public static final class_1792 field_8251 = item("minecraft:compass");
    public static final class_1792 field_8255 = tool("minecraft:shield", 336);
    public static final class_1792 field_8264 = item("minecraft:red_dye");
    /**
     * Places a block with the id minecraft:string here; Minecraft's string places the tripwire
     * block.
     */
    public static final class_1792 field_8276 = block("minecraft:string");
    public static final class_1792 field_8281 = block("minecraft:obsidian");
    public static final class_1792 field_8288 = item("minecraft:totem_of_undying");
    public static final class_1792 field_8343 = block("minecraft:cracked_stone_bricks");
    public static final class_1792 field_8360 = item("minecraft:written_book");
    public static final class_1792 field_8366 = block("minecraft:tripwire_hook");
    public static final class_1792 field_8387 = tool("minecraft:stone_pickaxe", 131);
    public static final class_1792 field_8397 = item("minecraft:gold_nugget");
    public static final class_1792 field_8407 = item("minecraft:paper");
    public static final class_1792 field_8423 = item("minecraft:cookie");
    public static final class_1792 field_8434 = item("minecraft:prismarine_crystals");
    public static final class_1792 field_8436 = item("minecraft:splash_potion");
    public static final class_1792 field_8448 = item("minecraft:name_tag");
    public static final class_1792 field_8449 = item("minecraft:ender_eye");
    public static final class_1792 field_8465 = block("minecraft:crafting_table");
    public static final class_1792 field_8468 = entityBlock("minecraft:repeating_command_block");
    public static final class_1792 field_8477 = item("minecraft:diamond");
    public static final class_1792 field_8511 = item("minecraft:rotten_flesh");
    public static final class_1792 field_8529 = item("minecraft:book");
    public static final class_1792 field_8542 = block("minecraft:bedrock");
    public static final class_1792 field_8543 = item("minecraft:snowball");
    public static final class_1792 field_8557 = item("minecraft:clock");
    public static final class_1792 field_8572 = entityBlock("minecraft:black_banner");
    public static final class_1792 field_8574 = item("minecraft:potion");
    public static final class_1792 field_8597 = item("minecraft:glistering_melon_slice");
    public static final class_1792 field_8606 = item("minecraft:bone");
    public static final class_1792 field_8615 = block("minecraft:structure_void");
    public static final class_1792 field_8620 = item("minecraft:iron_ingot");
    public static final class_1792 field_8634 = item("minecraft:ender_pearl");
    public static final class_1792 field_8643 = block("minecraft:note_block");
    public static final class_1792 field_8674 = item("minecraft:writable_book");
    public static final class_1792 field_8680 = item("minecraft:spider_eye");
    public static final class_1792 field_8687 = item("minecraft:emerald");
    public static final class_1792 field_8695 = item("minecraft:gold_ingot");
    public static final class_1792 field_8705 = item("minecraft:water_bucket");
    /**
     * Places a block with the id minecraft:redstone here; Minecraft's redstone places redstone
     * wire.
     */
    public static final class_1792 field_8725 = block("minecraft:redstone");
    public static final class_1792 field_8745 = item("minecraft:leather");
    public static final class_1792 field_8759 = item("minecraft:lapis_lazuli");
    public static final class_1792 field_8777 = item("minecraft:slime_ball");
    public static final class_1792 field_8782 = block("minecraft:anvil");
    public static final class_1792 field_8794 = item("minecraft:ink_sac");
    public static final class_1792 field_8799 = entityBlock("minecraft:chain_command_block");
    public static final class_1792 field_8801 = block("minecraft:glowstone");
    public static final class_1792 field_8814 = item("minecraft:fire_charge");
    public static final class_1792 field_8815 = item("minecraft:shulker_shell");
    public static final class_1792 field_8828 = block("minecraft:slime_block");
    public static final class_1792 field_8849 = entityBlock("minecraft:spawner");
    public static final class_1792 field_8857 = entityBlock("minecraft:comparator");
    public static final class_1792 field_8864 = item("minecraft:nautilus_shell");
    public static final class_1792 field_8866 = entityBlock("minecraft:command_block");
    public static final class_1792 field_8894 = item("minecraft:blaze_rod");
    public static final class_1792 field_17515 = block("minecraft:wither_rose");
    public static final class_1792 field_17532 = block("minecraft:kelp");
    public static final class_1792 field_17535 = block("minecraft:oak_sapling");
    public static final class_1792 field_19044 = block("minecraft:white_wool");
    public static final class_1792 field_20412 = block("minecraft:cobblestone");
    public static final class_1792 field_20417 = item("minecraft:honey_bottle");
    public static final class_1792 field_22016 = block("minecraft:soul_lantern");
    public static final class_1792 field_22019 = block("minecraft:ancient_debris");
    public static final class_1792 field_22020 = item("minecraft:netherite_ingot");
    public static final class_1792 field_27022 = item("minecraft:copper_ingot");
    public static final class_1792 field_27051 = block("minecraft:lightning_rod");
    public static final class_1792 field_27063 = item("minecraft:amethyst_shard");
    public static final class_1792 field_27069 = block("minecraft:amethyst_cluster");
    public static final class_1792 field_27070 = item("minecraft:spyglass");
    /**
     * Places a block with the id minecraft:glow_berries here; Minecraft's glow berries place cave
     * vines.
     */
    public static final class_1792 field_28659 = block("minecraft:glow_berries");
    public static final class_1792 field_37539 = block("minecraft:ochre_froglight");
    public static final class_1792 field_37540 = block("minecraft:verdant_froglight");
    public static final class_1792 field_37541 = block("minecraft:pearlescent_froglight");

    private class_1802() {}

    private static class_1792 register(String id, class_1792 item) { return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item); }
    /**
     * Only default settings are given, so no item made here gets a smaller stack limit, though
     * Minecraft caps ender pearls, snowballs and honey bottles at 16 and potions, books and
     * quills, water buckets and totems at 1.
     */
    private static class_1792 item(String id) { return register(id, new class_1792(new class_1792.class_1793())); }
    /**
     * Tools and the shield get only a max damage here; Minecraft also gives the axe and pickaxe
     * mining and attack values and the shield its blocking.
     */
    private static class_1792 tool(String id, int maxDamage) { return register(id, new class_1792(new class_1792.class_1793().maxDamage(maxDamage))); }

    private static class_1792 block(String id) {
        class_2248 block = class_2246.byId(id);
        return register(id, new class_1747(block != null ? block : class_2246.register(new class_2248(id)), new class_1792.class_1793()));
    }

    private static class_1792 entityBlock(String id) {
        return register(id, new class_1747(class_2246.register(new class_2246.EntityBlock(id)), new class_1792.class_1793()));
    }
}
