/*
 * Holds the fixed catalogue of curse skills, a description for each one, and the rule for
 * accepting a finished curse. The creator screen reads ALL by position to fill its grid and calls
 * descriptionFor for tooltips. isValidCurse checks a name and four chosen skills against the
 * catalogue. All members are static and immutable, so nothing here changes after class
 * initialization and no call order is needed.
 */
package bribelio;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CurseSkills {
    /**
     * Lists the 72 skill names in grid order. The creator screen places index i at column i % 9
     * and row i / 9 of its 9-by-8 grid and pairs it with icon i. Inserting or reordering names
     * therefore shifts every following cell and icon. The list from List.of is immutable and holds
     * no nulls. isValidCurse uses it as the set of allowed names, so a name removed here also
     * fails validation.
     */
    public static final List<String> ALL = List.of("Flow", "Frost", "Depthcall", "Undertow", "Plants", "Stones", "Metal", "Fossil", "Storms", "Wind", "Levitation", "Pressure", "Gravity", "Shapeshift", "Kinetic", "Momentum", "Impact", "Deflection", "Shock", "Rebound", "Illumination", "Reflection", "Radiance", "Refraction", "Sound", "Vision", "Erasure", "Imprint", "Fear", "Joy", "Rage", "Dread", "Telepathy", "Control", "Clarity", "Insight", "Cards", "Keys", "Scrolls", "Tokens", "Angels", "Demons", "Spirits", "Wisps", "Staff", "Books", "Crystal", "Relics", "Fire", "Venom", "Decay", "Ruin", "Shape", "Color", "Texture", "Pattern", "Healing", "Curing", "Reviving", "Stitching", "Replicate", "Create", "Transmutation", "Blueprint", "Portals", "Blink", "Time Slip", "Waypoint", "Luck", "Prediction", "Destiny", "Omen");

    /**
     * Descriptions are keyed by the exact, case-sensitive names in ALL. Map.ofEntries throws when
     * two entries share a key, so a duplicate name here fails as soon as the class loads. A name
     * in ALL with no entry here still loads and gets the fallback text in descriptionFor.
     */
    private static final Map<String, String> DESCRIPTIONS = Map.ofEntries(
            Map.entry("Flow", "Manipulates nearby water to create currents that push, pull, redirect, or block mobs and projectiles."),
            Map.entry("Frost", "Freezes nearby water into ice and unleashes chilling attacks that slow or damage mobs."),
            Map.entry("Depthcall", "Grants enhanced underwater breathing, movement, and vision while allowing the caster to create air pockets and summon aquatic creatures."),
            Map.entry("Undertow", "Creates dragging water currents that pull mobs, items, and players toward a chosen point."),
            Map.entry("Plants", "Accelerates crop growth and commands vines, roots, and foliage to restrain or defend."),
            Map.entry("Stones", "Shapes nearby stone into barriers, spikes, platforms, or launched projectiles."),
            Map.entry("Metal", "Manipulates iron, gold, copper, and netherite items to pull, repel, reshape, or protect."),
            Map.entry("Fossil", "Uses bones and buried remains to form temporary armor, tools, or skeletal defenses."),
            Map.entry("Storms", "Summons thunder, lightning, rain, and powerful electrical attacks within a targeted area."),
            Map.entry("Wind", "Produces gusts and whirlwinds that launch entities, deflect projectiles, or boost movement."),
            Map.entry("Levitation", "Makes mobs, players, and loose objects float or move through the air."),
            Map.entry("Pressure", "Compresses air to push targets away, pull them inward, or restrict their movement."),
            Map.entry("Gravity", "Increases or reduces gravity to pin targets down, strengthen falls, or lift entities upward."),
            Map.entry("Shapeshift", "Transforms the player into discovered mobs or blocks while copying their size and basic traits."),
            Map.entry("Kinetic", "Stores energy from movement and damage before releasing it through powerful attacks or projectiles."),
            Map.entry("Momentum", "Accelerates, slows, stops, or redirects the movement of players, mobs, and projectiles."),
            Map.entry("Impact", "Strengthens melee attacks, falls, and collisions to deal greater damage and knockback."),
            Map.entry("Deflection", "Redirects incoming arrows, tridents, fireballs, and other projectiles away from the caster."),
            Map.entry("Shock", "Creates damaging shockwaves when striking enemies, blocks, or the ground."),
            Map.entry("Rebound", "Causes attacks and projectiles to bounce between targets or return toward their source."),
            Map.entry("Illumination", "Creates magical light, reveals dark areas, and briefly blinds nearby hostile mobs."),
            Map.entry("Reflection", "Bends light to create decoys, conceal the caster, or reflect bright attacks."),
            Map.entry("Radiance", "Emits sacred light that heals allies while damaging undead mobs."),
            Map.entry("Refraction", "Distorts light around targets to confuse aim, distance, and movement."),
            Map.entry("Sound", "Creates, silences, amplifies, or imitates Minecraft sounds to distract mobs and players."),
            Map.entry("Vision", "Creates false images, reveals hidden entities, or temporarily blinds selected targets."),
            Map.entry("Erasure", "Temporarily removes a target's memory by clearing aggression, navigation, or awareness."),
            Map.entry("Imprint", "Records a short sound, image, location, or event onto an item or block for later playback."),
            Map.entry("Fear", "Terrifies nearby mobs, causing them to flee, freeze, or avoid the caster."),
            Map.entry("Joy", "Inspires nearby allies with temporary speed, regeneration, or resistance."),
            Map.entry("Rage", "Converts anger into increased attack damage, movement speed, and knockback resistance."),
            Map.entry("Dread", "Spreads an aura of unease that weakens nearby enemies and makes them hesitate to attack."),
            Map.entry("Telepathy", "Sends private messages, detects nearby thoughts, and communicates with mobs or players at a distance."),
            Map.entry("Control", "Temporarily commands a mob's movement, target, or behavior."),
            Map.entry("Clarity", "Removes confusion effects and improves vision, awareness, accuracy, and concentration."),
            Map.entry("Insight", "Reveals enemy intentions, nearby dangers, hidden traps, and useful information about targeted entities."),
            Map.entry("Cards", "Stores spells, mobs, or effects inside collectible cards that can be activated later."),
            Map.entry("Keys", "Creates magical keys that unlock specific doors, containers, abilities, or teleportation routes."),
            Map.entry("Scrolls", "Inscribes single-use spells onto scrolls that can be carried and activated when needed."),
            Map.entry("Tokens", "Stores simple spells, messages, or triggers inside coins, tags, or other small items."),
            Map.entry("Angels", "Summons celestial guardians that heal, protect, guide, or attack hostile mobs."),
            Map.entry("Demons", "Summons dangerous infernal creatures that unleash powerful attacks at a personal cost."),
            Map.entry("Spirits", "Calls invisible or ghostly helpers to scout, warn, distract, or protect the caster."),
            Map.entry("Wisps", "Summons tiny floating lights that illuminate areas, distract enemies, and grant small benefits."),
            Map.entry("Staff", "Channels spells through a magical staff that increases their range, strength, or precision."),
            Map.entry("Books", "Uses enchanted books to learn, store, select, and cast different spells."),
            Map.entry("Crystal", "Stores mana or abilities inside crystals that can be charged and activated later."),
            Map.entry("Relics", "Awakens hidden magical powers within rare artifacts found through exploration."),
            Map.entry("Fire", "Creates and controls flames to burn mobs, ignite blocks, and launch fiery attacks."),
            Map.entry("Venom", "Poisons targets with attacks that deal damage over time and reduce their strength."),
            Map.entry("Decay", "Rapidly weakens organic blocks, equipment, structures, and living targets."),
            Map.entry("Ruin", "Accelerates damage and corrosion, causing tools, armor, and blocks to break faster."),
            Map.entry("Shape", "Alters the form, size, or outline of blocks, items, constructs, and illusions."),
            Map.entry("Color", "Changes the color of blocks, particles, armor, creatures, and magical creations."),
            Map.entry("Texture", "Alters how surfaces look or feel, making blocks slippery, rough, soft, or hardened."),
            Map.entry("Pattern", "Creates repeating magical designs that guide construction, trigger effects, or confuse enemies."),
            Map.entry("Healing", "Restores health to the caster, nearby players, or friendly mobs."),
            Map.entry("Curing", "Removes poison, wither, weakness, blindness, and other harmful status effects."),
            Map.entry("Reviving", "Returns a recently defeated player or friendly mob with limited health."),
            Map.entry("Stitching", "Quickly closes wounds and stabilizes injured targets to prevent further damage."),
            Map.entry("Replicate", "Copies a discovered item or creates a temporary duplicate construct."),
            Map.entry("Create", "Constructs an entirely new nonliving item, tool, block, or object from magical energy."),
            Map.entry("Transmutation", "Temporarily converts one block, item, or material into another."),
            Map.entry("Blueprint", "Projects a ghostly building guide that helps place blocks in the correct positions."),
            Map.entry("Portals", "Creates linked gateways that instantly transport entities between two locations."),
            Map.entry("Blink", "Teleports the caster a short distance in the direction they are facing."),
            Map.entry("Time Slip", "Briefly slows nearby entities while allowing the caster to move normally."),
            Map.entry("Waypoint", "Marks a location that the caster can later target or teleport back to."),
            Map.entry("Luck", "Slightly improves loot, fishing, critical hits, enchanting, and other random outcomes."),
            Map.entry("Prediction", "Warns the caster about nearby danger and briefly reveals likely incoming attacks."),
            Map.entry("Destiny", "Improves favorable outcomes for allies while making enemies more likely to fail."),
            Map.entry("Omen", "Detects approaching danger, valuable opportunities, rare events, or powerful creatures."));

    /**
     * Private and empty, because every member is static and the class is never instantiated.
     */
    private CurseSkills() {}

    /**
     * Looks the skill up by exact name and returns a fixed fallback sentence when no entry exists,
     * so the tooltip always has text, for example for a differently cased name like "fire". A null
     * argument is not handled: maps built by Map.ofEntries reject null lookups with a
     * NullPointerException.
     */
    public static String descriptionFor(String skill) {
        return DESCRIPTIONS.getOrDefault(skill, "No description has been written for this skill yet.");
    }

    /**
     * Accepts a curse only if the name is present, not blank and at most 32 characters long. The
     * skills array must have exactly four entries that are distinct, non-null and all listed in
     * ALL. Slot order is not checked, so the same four skills pass in any order.
     */
    public static boolean isValidCurse(String name, String[] skills) {
        // The cheap checks run first and short-circuit. The length test counts the untrimmed name,
        // so "  Ash  " counts as 7 characters, while a name made only of spaces fails the blank
        // test.
        if (name == null || name.trim().isEmpty() || name.length() > 32 || skills == null || skills.length != 4) return false;
        // A HashSet collapses repeats, so its size reveals duplicates: {"Fire", "Fire", "Wind",
        // "Luck"} gives 3 entries and is rejected below. HashSet accepts null, so an empty slot
        // survives into the set to be caught next.
        Set<String> chosen = new HashSet<>(Arrays.asList(skills));
        // A set of exactly four entries, with the array length already checked, means the four
        // inputs are distinct. The null test must come before containsAll, because a list from
        // List.of throws NullPointerException when asked whether it contains null. With the null
        // test first, {"Fire", null, "Wind", "Luck"} simply returns false instead of throwing.
        return chosen.size() == 4 && !chosen.contains(null) && ALL.containsAll(chosen);
    }
}
