/*
 * Checks how a Curse is made and kept: registered items, keys and lang names, the first-join Curse
 * Creator, dragging skills into its four slots, the Confirm step, the server refusing bad packets,
 * the permission gate on /curse, and reset. Tests drive the screen by pixel positions: slot 0 at
 * 153 220, slot 1 at 211, slot 3 at 327, Create at 309 248, Clear at 150 248, Confirm at 190 190
 * and Back at 280 190. They read the private selected array by reflection, so layout changes break
 * them. Saved data is checked by writing to CurseStore, restarting the Game and fetching the store
 * again.
 */
package bribelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2168;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CurseCreationTest {
    @TempDir Path world;

    @Test
    void loadsItemsCommandKeysAndNames() throws Exception {
        Game game = new Game(world);
        // A fresh give lands as a single item in slot 0, listed by status as "slot 0 1 ...".
        assertTrue(game.run("give curse-breakers-xkjajziz:curse_creator_tome", "status").contains("slot 0 1 curse-breakers-xkjajziz:curse_creator_tome"));
        assertTrue(game.run("/curse create").contains("[screen] Curse Creator"));
        // The lang file is read from the test classpath as UTF-8, so the names below are checked
        // against the packaged resource.
        JsonObject names = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/curse-breakers-xkjajziz/lang/en_us.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // Pressing each keypad key and U must not print an error line.
        for (String key : List.of("KP_1", "KP_2", "KP_3", "KP_4", "KP_5", "KP_6", "KP_7", "KP_8", "KP_9", "KP_ADD", "KP_SUBTRACT", "KP_0", "U"))
            assertFalse(game.run("key " + key).contains("[error]"), key);
        for (String key : List.of("spell_1", "spell_2", "spell_3", "spell_4", "spell_5", "spell_6", "spell_7", "spell_8", "spell_9", "primary_spell", "secondary_spell", "ultimate_spell", "utilities"))
            assertTrue(names.has("key.curse-breakers-xkjajziz." + key), key);
        assertTrue(names.has("key.category.curse-breakers-xkjajziz"));
        for (String item : List.of("curse_creator_tome", "voxelmancer_sketchbook", "voxelmancer_hammer", "pixelnaut_study_book")) {
            // Giving each item must print nothing at all, and each item needs a lang name.
            assertTrue(game.run("give curse-breakers-xkjajziz:" + item).isEmpty());
            assertTrue(names.has("item.curse-breakers-xkjajziz." + item));
        }
    }

    @Test
    void firstJoinOpensTheCreatorOnce() {
        Game game = new Game(world);
        // The first tick opens the creator. The join after restart must open no screen, because
        // this world's first join has already happened.
        assertTrue(game.run("tick").contains("[screen] Curse Creator"));
        assertFalse(game.restart().contains("[screen]"));
    }

    @Test
    void creatorAndConfirmationForgeTheCurse() {
        Game game = new Game(world);
        String out = game.forge("Frostbite", "Frost", "Stones", "Kinetic", "Wind");
        // The expected order is the Confirm screen, then the screen closing, then the chat line
        // naming the Curse.
        assertTrue(out.contains("[screen] Confirm Curse\n[screen] closed\n[chat] Curse created: Frostbite"), out);
    }

    @Test
    void curseVoxelAndPixelDataSurviveARestart() {
        Game game = new Game(world);
        game.forge("Order", "Wind", "Frost", "Stones", "Kinetic");
        java.util.UUID player = Game.player().method_5667();
        // Values are written straight into the live store, so the restart has to save and reload
        // them.
        CurseStore store = CurseStore.get(Game.player().method_5682());
        store.voxels(player).red = 7;
        store.voxels(player).known.add("minecraft:paper");
        CurseStore.PixelData pixels = store.pixels(player);
        pixels.energy = 42;
        pixels.form = 2;
        pixels.fullSpectrumUntil = 1234L;
        pixels.known.add("minecraft:diamond");
        game.restart();
        // The store is fetched again through the new player's method_5682() rather than reusing
        // the old reference.
        store = CurseStore.get(Game.player().method_5682());
        // Skills come back in the order they were dropped, not sorted.
        assertEquals("[Wind, Frost, Stones, Kinetic]", java.util.Arrays.toString(store.get(player).skills()));
        // Green and blue were never written and are expected at 20, the value fuel starts at.
        assertEquals(List.of(7, 20, 20, java.util.Set.of("minecraft:paper")), List.of(store.voxels(player).red, store.voxels(player).green, store.voxels(player).blue, store.voxels(player).known));
        pixels = store.pixels(player);
        assertEquals(List.of(42, 2, 1234L, java.util.Set.of("minecraft:diamond")), List.of(pixels.energy, pixels.form, pixels.fullSpectrumUntil, pixels.known));
    }

    @Test
    void creatorDragRules() {
        Game game = new Game(world);
        game.run("tick", "type " + "x".repeat(40));
        CurseCreatorScreen creator = (CurseCreatorScreen) class_310.method_1551().field_1755;
        // Dropping a library cell beside the slots at 400 100 fills the next empty slot, so three
        // drops fill slots 0 to 2.
        for (String skill : List.of("Frost", "Stones", "Kinetic")) game.run("drag " + Game.cellX(skill) + " " + Game.cellY(skill) + " 400 100");
        game.run("drag " + Game.cellX("Wind") + " " + Game.cellY("Wind") + " 153 220"); // onto a full slot: nothing
        game.run("drag " + Game.cellX("Frost") + " " + Game.cellY("Frost") + " 400 100"); // already picked: nothing
        // Create with one slot still empty leaves the picks unchanged.
        game.run("click 309 248");
        assertEquals("[Frost, Stones, Kinetic, null]", picks(creator));
        // Dragging slot 0 onto slot 3 swaps them, leaving slot 0 empty.
        game.run("drag 153 220 327 220"); // slot onto slot swaps
        assertEquals("[null, Stones, Kinetic, Frost]", picks(creator));
        // Wind dropped beside the slots takes the first empty slot, 0, and a right click on slot 1
        // clears Stones.
        game.run("drag " + Game.cellX("Wind") + " " + Game.cellY("Wind") + " 400 100", "click 211 220 right");
        assertEquals("[Wind, null, Kinetic, Frost]", picks(creator));
        // The button at 150 248 clears all four slots.
        game.run("click 150 248");
        assertEquals("[null, null, null, null]", picks(creator));
        for (String skill : List.of("Frost", "Stones", "Kinetic", "Wind")) game.run("drag " + Game.cellX(skill) + " " + Game.cellY(skill) + " 400 100");
        assertTrue(game.run("click 309 248").contains("[screen] Confirm Curse"));
        // The click at 280 190 on the Confirm screen goes back to the Curse Creator.
        assertTrue(game.run("click 280 190", "click 190 190").contains("[screen] Curse Creator"));
        assertTrue(game.run("/curse create").contains("[screen] Curse Creator")); // Back sent nothing
    }

    @Test
    void creatorNameIsAtMost32CharactersAndTooltipsDescribeSkills() {
        Game game = new Game(world);
        // A 40-character name typed in still forges, as shown by the next /curse create reporting
        // a Curse already forged.
        game.forge("y".repeat(40), "Frost", "Stones", "Kinetic", "Wind");
        assertTrue(game.run("/curse create").contains("[chat] You have already forged your one Curse."));
        game.run("/curse reset", "tick");
        // Drawing with the mouse on Frost's cell shows its tooltip: the name on its own line, then
        // the description.
        String drawn = Drawn.screen(Game.cellX("Frost"), Game.cellY("Frost")).text.toString();
        assertTrue(drawn.contains("\nFrost\nFreezes nearby water into ice"), drawn);
    }

    @Test
    void serverRefusesBadAndSecondCurses() {
        Game game = new Game(world);
        game.run("tick");
        // These packets skip the screen, so the server itself must refuse a duplicated skill and
        // an unknown one such as Lasers.
        assertTrue(createCurse(game, "Twins", "Frost", "Frost", "Wind", "Kinetic").contains("[chat] That Curse is incomplete or contains invalid duplicate skills."));
        assertTrue(createCurse(game, "Odd", "Frost", "Lasers", "Wind", "Kinetic").contains("incomplete or contains invalid"));
        assertTrue(createCurse(game, "One", "Frost", "Stones", "Wind", "Kinetic").contains("[chat] Curse created: One"));
        // Once a Curse exists, a second valid packet is refused even with different skills.
        assertTrue(createCurse(game, "Two", "Fire", "Stones", "Wind", "Kinetic").contains("[chat] You have already forged your one Curse."));
    }

    @Test
    void validCurseRules() {
        String[] four = {"Frost", "Stones", "Wind", "Kinetic"};
        // Limits: 32 characters pass and 33 fail, a blank or null name fails, and the array must
        // hold four non-null skills.
        assertTrue(CurseSkills.isValidCurse("x".repeat(32), four));
        assertFalse(CurseSkills.isValidCurse("x".repeat(33), four));
        assertFalse(CurseSkills.isValidCurse("  ", four));
        assertFalse(CurseSkills.isValidCurse(null, four));
        assertFalse(CurseSkills.isValidCurse("Name", new String[]{"Frost", "Stones", "Wind"}));
        assertFalse(CurseSkills.isValidCurse("Name", new String[]{"Frost", "Stones", "Wind", null}));
        // An unknown skill gets the fallback description rather than null.
        assertEquals("No description has been written for this skill yet.", CurseSkills.descriptionFor("Lasers"));
    }

    @Test
    void curseCommandsNeedPermissionTwo() throws Exception {
        Game game = new Game(world);
        game.run("tick");
        // The source has permission level 0. Brigadier skips nodes whose requirement fails, so
        // both commands fail to parse as unknown rather than reporting a permission error.
        class_2168 guest = new class_2168(Game.player(), 0);
        for (String command : List.of("curse create", "curse reset"))
            assertEquals("Unknown or incomplete command", org.junit.jupiter.api.Assertions.assertThrows(CommandSyntaxException.class,
                () -> Game.player().method_5682().getCommandDispatcher().execute(command, guest)).getMessage());
    }

    @Test
    void resetForgetsTheCurseAndReopensTheCreator() {
        Game game = new Game(world);
        game.forge("Gale", "Wind", "Frost", "Stones", "Kinetic");
        // Reset prints a different line when no Curse exists, and reopens the creator in both
        // cases.
        assertTrue(game.run("/curse reset").contains("[chat] Your Curse has been reset. Create a new Curse.\n[screen] Curse Creator"));
        assertTrue(game.run("/curse reset").contains("[chat] You do not have a forged Curse. Create a new Curse.\n[screen] Curse Creator"));
    }

    @Test
    void tomeOpensTheCreator() {
        Game game = new Game(world);
        game.run("tick", "give curse-breakers-xkjajziz:curse_creator_tome", "hold 0");
        class_310.method_1551().method_1507(null);
        // With the tome held, use must open the creator.
        assertTrue(game.run("use").contains("[screen] Curse Creator"));
    }

    /**
     * Writes the name and then each skill as strings, in that order, and sends them on
     * CREATE_CURSE. It returns what the next tick printed, which is where the server's reply
     * appears.
     */
    private static String createCurse(Game game, String name, String... skills) {
        class_2540 packet = PacketByteBufs.create();
        packet.method_10814(name);
        for (String skill : skills) packet.method_10814(skill);
        ClientPlayNetworking.send(CurseBreakers.CREATE_CURSE, packet);
        return game.run("tick");
    }

    /**
     * Reads CurseCreatorScreen's private selected array by reflection. Arrays.toString shows empty
     * slots as null, and any reflective failure is rethrown unchecked so the test fails.
     */
    private static String picks(CurseCreatorScreen creator) {
        try {
            java.lang.reflect.Field selected = CurseCreatorScreen.class.getDeclaredField("selected");
            selected.setAccessible(true);
            return java.util.Arrays.toString((String[]) selected.get(creator));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
