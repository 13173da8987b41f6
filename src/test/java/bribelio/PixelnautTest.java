/*
 * Checks the Pixelnaut secret Curse: the study book that turns Pixel Meter energy into items, the
 * three forms and Full Spectrum, the Pixel Cloud, and how water and rain weaken it. Each test
 * starts from Game.withSecretCurse. It reaches the player's PixelData through CurseStore and sets
 * energy, form and fullSpectrumUntil directly to build a case.
 */
package bribelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PixelnautTest {
    @TempDir Path world;

    private static CurseStore.PixelData pixels() { return CurseStore.get(Game.player().method_5682()).pixels(Game.player().method_5667()); }

    /**
     * Sums the counts of every stack in field_7547 whose method_7909() string equals id, so split
     * stacks count together.
     */
    private static int carried(String id) {
        return Game.player().method_31548().field_7547.stream().filter(stack -> stack.method_7909().toString().equals(id)).mapToInt(class_1799::getCount).sum();
    }

    @Test
    void studyBookFormsSpellsAndPixelCloud() {
        Game game = Game.withSecretCurse(world, "Studious Pixelnaut");
        assertTrue(game.run("tick 100", "status").contains("slot 0 1 curse-breakers-xkjajziz:pixelnaut_study_book"));
        while (Game.player().field_6012 % 40 != 1) game.run("tick");
        pixels().energy = 50;
        game.run("give minecraft:iron_ingot", "give minecraft:paper");
        // The two gives raise energy from 50 to 52, and the 37 ticks after that add just 1.
        assertEquals(52, pixels().energy);
        game.run("tick 37");
        assertEquals(53, pixels().energy);
        assertTrue(game.run("key U", "tick").contains("[screen] Pixelnaut Study Book"));
        assertTrue(Drawn.screen(0, 0).text.toString().contains("Pixel Meter: 53 / 100    Form: Red Combat"));
        // Clicks the search field, types iron, picks the result and presses create. 8 ingots cost
        // 24 energy, so 1 given + 8 = 9 ingots and 53 - 24 = 29 energy.
        game.run("click 110 60", "type iron", "click 109 111", "click 300 60", "tick");
        assertEquals(9, carried("minecraft:iron_ingot"));
        assertEquals(29, pixels().energy);
        pixels().energy = 60;
        // Three KP_SUBTRACT presses step from Red to Green to Blue and back to Red. With 60 energy
        // set, KP_0 and KP_ADD then start Full Spectrum.
        String forms = game.run("key KP_SUBTRACT", "key KP_SUBTRACT", "key KP_SUBTRACT", "key KP_0", "key KP_ADD", "tick");
        assertTrue(forms.contains("Pixel form: Green Scavenger\n[actionbar] Pixel form: Blue Builder\n[actionbar] Pixel form: Red Combat\n[actionbar] Full Spectrum active for 20 seconds."), forms);
        // Under Full Spectrum, the cast both fires the Red fireball and sets the Blue glass at 0
        // 65 3, while form 2 alone sets only the glass.
        assertTrue(game.run("entities").contains("entity minecraft:fireball"));
        assertTrue(game.run("blocks").contains("block 0 65 3 minecraft:light_blue_stained_glass"));
        // Facing yaw 180 moves the placed glass from z 3 to z -3, and it must vanish within 100
        // ticks.
        game.run("tp 0.5 64 0.5 180 0", "key KP_2", "tick");
        assertTrue(game.run("blocks").contains("block 0 65 -3 minecraft:red_stained_glass"));
        assertFalse(game.run("tick 100", "blocks").contains("red_stained_glass"));
        assertTrue(game.run("key KP_1", "tick").contains("Pixel Cloud summoned."));
        // Moving with jump on the cloud must carry the player to negative z and above y 65 within
        // 5 ticks.
        game.run("move 1 0 jump", "tick 5");
        assertTrue(Game.player().method_19538().field_1350 < 0 && Game.player().method_19538().field_1351 > 65);
        game.run("setblock 0 70 -10 minecraft:water");
        // Entering water at y 70 dissolves the cloud and must also drop method_6032 below 20.
        assertTrue(game.run("tp 0.5 70.2 -9.5").contains("[actionbar] Pixel Cloud vanished: Flow washed the pixels apart"));
        assertTrue(Game.player().method_6032() < 20);
        Game.player().method_18799(net.minecraft.class_243.field_1353); // stays in the water
        assertTrue(game.run("key KP_2", "tick").contains("[actionbar] Flow weakness: dry off before shifting pixels."));
    }

    @Test
    void creationTiersEnergyAndRefusals() {
        Game game = Game.withSecretCurse(world, "Studious Pixelnaut");
        class_3222 player = Game.player();
        CurseStore.PixelData data = pixels();
        data.known.addAll(List.of("minecraft:diamond", "minecraft:emerald", "minecraft:stone_axe", "minecraft:iron_ingot", "minecraft:paper", "minecraft:bedrock", "minecraft:chest"));
        // Each tier doubles the amount as the cost falls by 12: 1 for 60, 2 for 48, 4 for 36, 8
        // for 24 and 16 for 12. Energy is refilled to 100 before each one.
        Map<String, List<Integer>> amountAndCost = Map.of("minecraft:diamond", List.of(1, 60), "minecraft:emerald", List.of(2, 48),
            "minecraft:stone_axe", List.of(4, 36), "minecraft:iron_ingot", List.of(8, 24), "minecraft:paper", List.of(16, 12));
        amountAndCost.forEach((id, expected) -> {
            data.energy = 100;
            Pixelnaut.create(player, id);
            assertEquals(expected, List.of(carried(id), 100 - data.energy), id);
        });
        // 11 is one short of paper's 12, the cheapest tier.
        data.energy = 11;
        Pixelnaut.create(player, "minecraft:paper");
        assertTrue(game.run().contains("Pixel Meter needs 12 energy."));
        // Bedrock and chest are known yet refused, and gold_ingot is not known at all. None of
        // these refusals costs energy, so it stays at 11.
        for (String refused : List.of("minecraft:bedrock", "minecraft:chest", "minecraft:gold_ingot")) {
            Pixelnaut.create(player, refused);
            assertTrue(game.run().contains("That pixel pattern cannot be reproduced."), refused);
        }
        assertEquals(11, data.energy);
    }

    @Test
    void primaryByFormAndWetness() {
        Game game = Game.withSecretCurse(world, "Studious Pixelnaut");
        class_3222 player = Game.player();
        CurseStore.PixelData data = pixels();
        game.run("summon minecraft:paper 0.5 64 5.5");
        // Form 1 must give the paper item at z 5.5 a negative field_1350 in method_18798(). Form 2
        // must place glass without any fireball.
        data.form = 1;
        Pixelnaut.cast(player, 9);
        assertTrue(Game.entity("minecraft:item").method_18798().field_1350 < 0);
        data.form = 2;
        Pixelnaut.cast(player, 9);
        assertTrue(game.run("blocks").contains("block 0 65 3 minecraft:light_blue_stained_glass"));
        assertFalse(game.run("entities").contains("fireball"));
        // Three ticks of rain in form 2 leave method_6032 at 20.0F. In form 0 with Full Spectrum
        // running, the same three ticks drop it to 17.0F and clear fullSpectrumUntil to 0.
        game.run("weather rain", "tick 3");
        assertEquals(20.0F, player.method_6032());
        data.form = 0;
        data.fullSpectrumUntil = Long.MAX_VALUE;
        game.run("tick 3");
        assertEquals(17.0F, player.method_6032());
        assertEquals(0L, data.fullSpectrumUntil);
    }
}
