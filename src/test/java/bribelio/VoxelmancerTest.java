/*
 * Checks the Voxelmancer secret Curse: its starting items, red, green and blue Brixel fuel,
 * blueprints made in the sketchbook and finished with the hammer, the keypad spells, and the
 * effect of water. Tests set fuel through CurseStore.VoxelData and call Voxelmancer directly to
 * reach cases the screen cannot easily set up.
 */
package bribelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VoxelmancerTest {
    @TempDir Path world;

    private static CurseStore.VoxelData fuel() { return CurseStore.get(Game.player().method_5682()).voxels(Game.player().method_5667()); }

    @Test
    void sketchbookBlueprintHammerAndSpells() {
        Game game = Game.withSecretCurse(world, "Voxelmancer");
        String status = game.run("tick 100", "status"); 
        // After 100 ticks the sketchbook sits in slot 0 and the hammer in slot 1.
        assertTrue(status.contains("slot 0 1 curse-breakers-xkjajziz:voxelmancer_sketchbook\nslot 1 1 curse-breakers-xkjajziz:voxelmancer_hammer"), status);
        assertTrue(game.run("give minecraft:iron_ingot 20", "give minecraft:paper", "key U", "tick").contains("[screen] Voxelmancer Sketchbook"));
        Drawn book = Drawn.screen(0, 0);
        assertTrue(book.text.toString().contains("Fuel  R: 2"), book.text.toString());
        assertTrue(book.text.toString().contains(" G: 20 B: 20"));
        // Four item icons are drawn before searching, and typing iron narrows the list to one.
        assertEquals(4, book.items);
        game.run("click 110 60", "type iron");
        assertEquals(1, Drawn.screen(0, 0).items);
        // The iron blueprint costs 10 blue fuel, taking it from 20 to 10.
        String created = game.run("click 109 111", "click 300 60", "tick");
        assertTrue(created.contains("[screen] closed\n[actionbar] Brixel blueprint formed. Strike it with the Voxelmancer Hammer."), created);
        assertEquals(10, fuel().blue);
        // Striking with the hammer in slot 1 finishes the blueprint, giving 20 given + 1 made = 21
        // iron in slot 2. A second strike finds no blueprint.
        assertTrue(game.run("hold 1", "use", "status").contains("slot 2 21 minecraft:iron_ingot"));
        assertTrue(game.run("use").contains("[actionbar] No unfinished blueprint is in reach."));
        // Using the sketchbook opens it, and U then closes it again.
        assertTrue(game.run("hold 0", "use", "key U", "tick").contains("[screen] Voxelmancer Sketchbook\n[screen] closed"));
        assertTrue(game.run("key KP_1", "key KP_ADD", "key KP_SUBTRACT", "tick").contains("[actionbar] Constructor Mode enabled"));
        // The KP_1 block at 0 65 2 must be gone within 200 ticks.
        assertTrue(game.run("blocks").contains("block 0 65 2 minecraft:white_concrete"));
        assertTrue(game.run("entities").contains("entity minecraft:arrow"));
        assertFalse(game.run("tick 200", "blocks").contains("white_concrete"));
        // The 100 ticks let the south wall expire, so the east result has no x -2 blocks. Facing
        // south, the wall spans x -2 to 2 and y 65 to 67 at z 2. After turning to yaw -90, it
        // spans z -2 to 2 at x 2, sharing the corner at 2 67 2.
        String south = game.run("key KP_4", "tick", "blocks"), east = game.run("tick 100", "tp 0.5 64 0.5 -90 0", "key KP_4", "tick", "blocks");
        assertTrue(south.contains("block -2 65 2 minecraft:light_blue_stained_glass") && south.contains("block 2 67 2 minecraft:light_blue_stained_glass"), south);
        assertTrue(east.contains("block 2 65 -2 minecraft:light_blue_stained_glass") && east.contains("block 2 67 2 minecraft:light_blue_stained_glass") && !east.contains("block -2"), east);
        // Water in the player's own block makes KP_1 refuse to regenerate Brixels.
        game.run("setblock 0 64 0 minecraft:water", "key KP_1");
        assertTrue(game.run("tick").contains("[actionbar] Flow weakness: wet Brixels cannot regenerate."));
    }

    @Test
    void fuelComesFromRareItemsEmeraldsAndCraftingButNeverWhenWet() {
        Game game = Game.withSecretCurse(world, "Voxelmancer");
        game.run("give minecraft:diamond", "give minecraft:emerald", "give minecraft:paper");
        CurseStore.VoxelData fuel = fuel();
        // Red and green are read first because their start is not fixed here. Ten ticks with these
        // items add 20 red and 10 green, while blue stays at 20.
        int red = fuel.red, green = fuel.green;
        game.run("tick 10");
        assertEquals(List.of(red + 20, green + 10, 20), List.of(fuel.red, fuel.green, fuel.blue));
        // Crafting 3 paper adds 3 blue, but crafting 20 more adds only 8, ending at 31.
        game.run("craft minecraft:paper 3");
        assertEquals(23, fuel.blue);
        game.run("craft minecraft:paper 20");
        assertEquals(31, fuel.blue);
        // Rain and standing water each block every fuel gain, from crafting or from carried items.
        // The weather is cleared after each case, but the water block stays in place.
        for (String wet : List.of("weather rain", "setblock 0 64 0 minecraft:water")) {
            game.run(wet);
            List<Integer> before = List.of(fuel.red, fuel.green, fuel.blue);
            game.run("craft minecraft:paper 2", "tick 10");
            assertEquals(before, List.of(fuel.red, fuel.green, fuel.blue), wet);
            game.run("weather clear");
        }
        assertTrue(fuel.known.containsAll(List.of("minecraft:diamond", "minecraft:emerald", "minecraft:paper")));
    }

    @Test
    void blueprintCostsRefusalsAndRecycling() {
        Game game = Game.withSecretCurse(world, "Voxelmancer");
        class_3222 player = Game.player();
        CurseStore.VoxelData fuel = fuel();
        fuel.known.addAll(List.of("minecraft:diamond", "minecraft:bedrock", "minecraft:chest", "minecraft:stone_axe", "minecraft:paper"));
        // At 29 of each colour, the diamond's price of 30 each is refused.
        fuel.red = fuel.green = fuel.blue = 29;
        Voxelmancer.beginCreation(player, "minecraft:diamond");
        assertTrue(game.run().contains("Not enough red, green, and blue Brixels (30 each)."));
        // Bedrock and chest are known yet still refused, as is iron_ingot, which is not known.
        for (String refused : List.of("minecraft:bedrock", "minecraft:chest", "minecraft:iron_ingot")) {
            Voxelmancer.beginCreation(player, refused);
            assertTrue(game.run().contains("That object cannot be recorded by Voxelmancy."), refused);
        }
        // The stone_axe blueprint costs 16 red: 29 - 16 = 13.
        Voxelmancer.beginCreation(player, "minecraft:stone_axe");
        assertEquals(29 - 16, fuel.red);
        player.method_51469().method_8501(new class_2338(0, 64, 0), class_2246.field_10382.method_9564());
        Voxelmancer.beginCreation(player, "minecraft:paper");
        assertEquals(13 - 4, fuel.green);
        game.run("give minecraft:stone_axe", "hold 0");
        // Recycling the held stone_axe returns 32 green (9 + 32 = 41), and
        // method_6047().method_7960() must be true afterwards.
        Voxelmancer.recycleHeld(player);
        assertEquals(9 + 32, fuel.green);
        assertTrue(player.method_6047().method_7960());
    }
}
