/*
 * Drives a Game through console lines and direct CurseAbilities.cast calls to check casting:
 * keypad casts of a forged Curse, Kinetic charge that builds and is saved, crouching that reverses
 * pushes, Shapeshift's need for a target, and the HUD mana meter. Each test gets a fresh @TempDir
 * world folder. Game.player(), Game.entity() and class_310.method_1551() are static lookups, so a
 * test that changes shared settings through them must set them back.
 */
package bribelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CastingTest {
    @TempDir Path world;

    @Test
    void keypadCastsTheCurseOnWhatIsAhead() {
        Game game = new Game(world);
        // With no Curse forged yet, KP_1 must only print the action-bar refusal.
        assertTrue(game.run("tick", "key KP_1", "tick").contains("[actionbar] Forge a Curse before casting."));
        game.forge("Frostbite", "Frost", "Stones", "Kinetic", "Wind");
        // The water sits in the skeleton's own block, so a single KP_1 Frost cast is checked both
        // on the skeleton and on that water turning to frosted_ice.
        game.run("setblock 0 64 8 minecraft:water", "summon minecraft:skeleton 0.5 64 8.5", "key KP_1", "tick");
        class_1309 skeleton = (class_1309) Game.entity("minecraft:skeleton");
        assertEquals(17.0F, skeleton.method_6032());
        assertTrue(skeleton.describe().contains("minecraft:slowness 2"));
        assertTrue(game.run("blocks").contains("block 0 64 8 minecraft:frosted_ice"));
        game.run("key KP_2", "tick");
        // The Stones block appears one above the target cell, at y 65, and must be gone again
        // within 100 ticks.
        assertTrue(game.run("blocks").contains("block 0 65 8 minecraft:cobblestone"));
        assertFalse(game.run("tick 100", "blocks").contains("cobblestone"));
        // Position and velocity are reset first, so the KP_4 Wind push is measured from rest along
        // field_1350.
        skeleton.method_5808(0.5, 64, 8.5, 0, 0);
        skeleton.method_18799(class_243.field_1353);
        game.run("key KP_4", "tick");
        assertTrue(skeleton.method_18798().field_1350 > 1.0);
        // After a reset, a Curse led by Fire is forged, and its KP_1 cast is refused because that
        // skill has not awakened.
        game.run("/curse reset");
        game.forge("Ember", "Fire", "Stones", "Kinetic", "Wind");
        assertTrue(game.run("key KP_1", "tick").contains("[actionbar] That discipline has not awakened yet."));
    }

    @Test
    void kineticChargesFromMovingAndDamageUpTo100AndIsKept() {
        Game game = new Game(world);
        game.forge("Momentous", "Kinetic", "Stones", "Frost", "Wind");
        game.run("key KP_1", "tick"); // spends what an earlier game in this JVM left behind
        // Once the leftover charge is spent, a second KP_1 has nothing to release.
        assertTrue(game.run("key KP_1", "tick").contains("[actionbar] Build Kinetic charge by moving or taking damage."));
        game.run("summon minecraft:skeleton 0.5 64 8.5", "tp 0.5 64 3.5", "damage 2");
        assertTrue(game.run("key KP_1", "tick").contains("[actionbar] Released 32 Kinetic energy."));
        // Worked value: 20 - (3 + 32 / 12) = 20 - 5.667 = 14.333, so the 32 released adds 32/12 to
        // a base of 3, checked to within 0.001.
        assertEquals(20 - (3 + 32 / 12.0F), ((class_1309) Game.entity("minecraft:skeleton")).method_6032(), 0.001);
        // A jump to z 90 is far beyond the cap, and the release reads exactly 100.
        game.run("tp 0.5 64 90");
        assertTrue(game.run("key KP_1", "tick").contains("Released 100 Kinetic energy."));
        // The move back is released at once, so only the later damage 3 builds charge before the
        // restart, and the 12 released afterwards shows that charge was saved.
        game.run("tp 0.5 64 0.5", "tick", "key KP_1", "tick", "damage 3");
        game.restart();
        assertTrue(game.run("key KP_1", "tick").contains("Released 12 Kinetic energy."));
    }

    @Test
    void crouchingTurnsFlowPressureMetalMomentumAndGravityAround() {
        Game game = new Game(world);
        // The iron ingot is summoned as an item entity and is looked up by the type
        // minecraft:item. It is the target only for Metal.
        game.run("tick", "summon minecraft:skeleton 0.5 64 10.5", "summon minecraft:iron_ingot 0.5 64 10.5");
        class_3222 player = Game.player();
        class_1309 skeleton = (class_1309) Game.entity("minecraft:skeleton");
        class_1297 ingot = Game.entity("minecraft:item");
        // Standing, every push must be positive along field_1350. Crouched, Flow, Pressure and
        // Metal must be negative, while Momentum must give exactly zero.
        for (boolean crouch : new boolean[]{false, true}) {
            game.run(crouch ? "move 0 0 sneak" : "move 0 0");
            for (String skill : List.of("Flow", "Pressure", "Metal", "Momentum")) {
                class_1297 target = skill.equals("Metal") ? ingot : skeleton;
                // Each target goes back to the same spot with zero velocity, so every cast starts
                // alike.
                target.method_5808(0.5, 64, 10.5, 0, 0);
                target.method_18799(class_243.field_1353);
                CurseAbilities.cast(player, skill);
                double push = target.method_18798().field_1350;
                assertTrue(crouch ? (skill.equals("Momentum") ? push == 0 : push < 0) : push > 0, skill + " crouched " + crouch);
            }
            // Gravity is checked by the effect it leaves: slowness 4 when standing, levitation
            // when crouched.
            CurseAbilities.cast(player, "Gravity");
            assertTrue(skeleton.describe().contains(crouch ? "minecraft:levitation" : "minecraft:slowness 4"));
        }
        // Eight casts hit the skeleton (Flow, Pressure, Momentum and Gravity, twice each), and
        // method_6032 must still read 17.0F.
        assertEquals(17.0F, skeleton.method_6032());
    }

    @Test
    void shapeshiftNeedsACreatureAhead() {
        Game game = new Game(world);
        // The salmon is placed ahead at y 65. After it is discarded, the same cast must print the
        // refusal instead.
        game.run("tick", "summon minecraft:salmon 0.5 65 8.5");
        CurseAbilities.cast(Game.player(), "Shapeshift");
        assertTrue(game.run("tick").contains("You mimic the basic traits of Salmon."));
        assertTrue(Game.player().describe().contains("minecraft:jump_boost"));
        Game.entity("minecraft:salmon").discard();
        CurseAbilities.cast(Game.player(), "Shapeshift");
        assertTrue(game.run("tick").contains("Look at a discovered creature to shapeshift."));
    }

    @Test
    void hudDrawsTheManaMeterUnlessHidden() {
        new Game(world).run("tick");
        Drawn drawn = new Drawn();
        HudRenderCallback.EVENT.invoker().onHudRender(drawn, 1.0F);
        // Centred text records its centre point, here x 240 and y 199.
        assertEquals("Mana 100 / 100 at 240 199\n", drawn.text.toString());
        // At full mana, ten fills in the meter colour are expected.
        assertEquals(10, drawn.fills.stream().filter(color -> color == 0xFF2CB9F2).count());
        // field_1842 lives on the shared class_310 instance, so it is set back right after the
        // hidden draw to keep later tests drawing.
        class_310.method_1551().field_1690.field_1842 = true;
        Drawn hidden = new Drawn();
        HudRenderCallback.EVENT.invoker().onHudRender(hidden, 1.0F);
        class_310.method_1551().field_1690.field_1842 = false;
        assertTrue(hidden.fills.isEmpty() && hidden.text.length() == 0);
    }
}
