/*
 * Runs the curse skills. cast picks a focus point eight blocks along the caster's look direction,
 * gathers the other entities in a cube reaching four blocks from it, and hands them to one private
 * routine per skill name. The skill routines push, damage or add effects to those targets, change
 * nearby blocks or spawn entities at the focus. chargeKinetic and kinetic share energy through
 * CurseStore, and chargeKinetic keeps each player's last position and health in static maps
 * between calls. Blocks placed by stones are recorded per world with an expiry time, and
 * clearExpiredStone must be called repeatedly to remove them once that time passes.
 */
package bribelio;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1613;
import net.minecraft.class_1676;
import net.minecraft.class_1752;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;

public final class CurseAbilities {
	/**
	 * Distance from the caster's eye to the focus point used by cast.
	 */
	private static final double RANGE = 8.0;
	/**
	 * Per-player baseline for chargeKinetic. An entry is written only while the player has the
	 * Kinetic skill, so the first call after gaining it only sets the baseline.
	 */
	private static final Map<UUID, class_243> LAST_POSITIONS = new HashMap<>();
	private static final Map<UUID, Float> LAST_HEALTH = new HashMap<>();
	// Temporary barrier blocks of each world and the world time at which they expire
	private static final Map<class_3218, Map<class_2338, Long>> STONE_BARRIERS = new HashMap<>();

	private CurseAbilities() {
	}

	/**
	 * Gain is floor(distance moved × 8) plus ceil(health lost) × 4. For example, moving 1.5 blocks
	 * gives 12, and dropping from 20 to 17.5 health adds ceil(2.5) × 4 = 12, for 24 in total.
	 * Health gained adds nothing.
	 */
	public static void chargeKinetic(class_3222 player) {
		CurseStore store = CurseStore.get(player.method_5682());
		CurseStore.Curse curse = store.get(player.method_5667());
		if (curse == null || !List.of(curse.skills()).contains("Kinetic")) {
			return;
		}
		// Charge is gained from distance moved and health lost since the last call
		class_243 oldPos = LAST_POSITIONS.put(player.method_5667(), player.method_19538());
		// put returns the previous value and stores the new one, so the baseline moves forward on
		// every call, even when nothing is gained.
		Float oldHealth = LAST_HEALTH.put(player.method_5667(), player.method_6032());
		// A first call has no old position and gains 0 from movement.
		int gained = oldPos == null ? 0 : (int) Math.floor(oldPos.method_1022(player.method_19538()) * 8.0);
		if (oldHealth != null && player.method_6032() < oldHealth) {
			gained = (int) (gained + Math.ceil(oldHealth - player.method_6032()) * 4.0);
		}
		if (gained > 0) {
			store.addKineticEnergy(player.method_5667(), gained);
		}
	}

	/**
	 * Keeps only entries that have not expired. An expired position is reset only if it still
	 * holds the block stones placed, so a block that something else put there is left alone; the
	 * entry is dropped either way.
	 */
	public static void clearExpiredStone(class_3218 world) {
		long now = world.method_8510();
		// computeIfAbsent makes an empty map for a world seen for the first time, so the loop
		// simply finds nothing to remove.
		Iterator<Map.Entry<class_2338, Long>> iterator = STONE_BARRIERS.computeIfAbsent(world, w -> new HashMap<>()).entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<class_2338, Long> entry = iterator.next();
			if (entry.getValue() <= now) {
				if (world.method_8320(entry.getKey()).method_27852(class_2246.field_10445)) {
					world.method_8501(entry.getKey(), class_2246.field_10124.method_9564());
				}
				iterator.remove();
			}
		}
	}

	public static void cast(class_3222 caster, String skill) {
		class_3218 world = caster.method_51469();
		// The focus is eye position + look vector × 8.
		class_243 focus = caster.method_33571().method_1019(caster.method_5828(1.0F).method_1021(RANGE));
		// A zero-size box at the focus grown by 4 on each side gives an 8×8×8 cube, and the caster
		// itself is excluded.
		List<class_1297> targets = world.method_8335(caster, new class_238(focus, focus).method_1014(4.0));
		// Only the first living entity in list order is used by the single-target skills; it is
		// null when there is none.
		class_1297 target = targets.stream().filter(entity -> entity instanceof class_1309).findFirst().orElse(null);
		// Crouching selects the alternate mode of Flow, Metal, Pressure, Gravity and Momentum.
		boolean crouch = caster.method_5715();

		switch (skill) {
			case "Flow" -> current(caster, targets, focus, crouch ? -1.0 : 1.0, true);
			case "Frost" -> frost(caster, targets, focus);
			case "Depthcall" -> depthcall(caster, world, focus);
			case "Undertow" -> current(caster, targets, focus, -1.35, false);
			case "Plants" -> plants(caster, targets, focus);
			case "Stones" -> stones(caster, targets, focus);
			case "Metal" -> metal(caster, targets, focus, crouch);
			case "Fossil" -> fossil(caster, world, focus);
			case "Storms" -> storms(caster, world, targets, focus);
			case "Wind" -> wind(caster, targets);
			case "Levitation" -> levitation(caster, targets);
			case "Pressure" -> current(caster, targets, focus, crouch ? -1.4 : 1.4, false);
			case "Gravity" -> gravity(caster, targets, crouch);
			case "Shapeshift" -> shapeshift(caster, target);
			case "Kinetic" -> kinetic(caster, targets);
			case "Momentum" -> momentum(caster, targets, crouch);
			case "Impact" -> impact(caster, target);
			case "Deflection" -> deflection(caster, targets);
			case "Shock" -> shock(caster, targets, focus);
			case "Rebound" -> rebound(caster, targets);
			// An unknown name returns before the sound, so no sound plays. Every listed skill
			// plays it, even when the routine does nothing, such as kinetic with no charge.
			default -> {
				caster.method_7353(class_2561.method_43470("That discipline has not awakened yet."), true);
				return;
			}
		}
		caster.method_37908().method_8396(null, caster.method_24515(), class_3417.field_14706, caster.method_5634(), 0.8F, 1.1F);
	}

	/**
	 * A positive power pushes targets away from the focus and a negative one pulls them toward it.
	 * With projectilesOnlyRedirect, projectiles are sent along the caster's look instead. Flow
	 * (±1), Undertow (-1.35) and Pressure (±1.4) all share this routine.
	 */
	private static void current(class_3222 caster, List<class_1297> targets, class_243 focus, double power, boolean projectilesOnlyRedirect) {
		for (class_1297 entity : targets) {
			class_243 direction = projectilesOnlyRedirect && entity instanceof class_1676 ? caster.method_5828(1.0F) : entity.method_19538().method_1020(focus).method_1029();
			// An entity sitting exactly on the focus normalizes to a zero vector, and this check
			// skips the push.
			if (direction.method_1027() > 0.001) {
				entity.method_45319(direction.method_1021(power));
			}
			if (entity instanceof class_1309 living) {
				living.method_6092(new class_1293(class_1294.field_5909, 30, 0));
			}
		}
	}

	/**
	 * Changes matching blocks in a 5×3×5 region centred on the focus cell, then gives each living
	 * target a 100-tick effect at amplifier 2 and 3 damage.
	 */
	private static void frost(class_3222 caster, List<class_1297> targets, class_243 focus) {
		class_3218 world = caster.method_51469();
		class_2338 center = class_2338.method_49638(focus);
		for (class_2338 pos : class_2338.method_10097(center.method_10069(-2, -1, -2), center.method_10069(2, 1, 2))) {
			if (world.method_8320(pos).method_27852(class_2246.field_10382)) {
				world.method_8501(pos, class_2246.field_10110.method_9564());
			}
		}
		for (class_1297 entity : targets) {
			if (entity instanceof class_1309 living) {
				living.method_6092(new class_1293(class_1294.field_5909, 100, 2));
				living.method_5643(caster.method_48923().method_48836(), 3.0F);
			}
		}
	}

	/**
	 * Gives the caster three 900-tick effects, changes the focus block only when it matches, and
	 * spawns two entities one block apart on x.
	 */
	private static void depthcall(class_3222 caster, class_3218 world, class_243 focus) {
		caster.method_6092(new class_1293(class_1294.field_5923, 900, 0));
		caster.method_6092(new class_1293(class_1294.field_5900, 900, 0));
		caster.method_6092(new class_1293(class_1294.field_5925, 900, 0));
		class_2338 air = class_2338.method_49638(focus);
		if (world.method_8320(air).method_27852(class_2246.field_10382)) {
			world.method_8501(air, class_2246.field_10422.method_9564());
		}
		for (int i = 0; i < 2; i++) {
			class_1297 fish = class_1299.field_6073.method_5883(world);
			// create can return null, and the spawn is then skipped.
			if (fish != null) {
				fish.method_5808(focus.field_1352 + i, focus.field_1351, focus.field_1350, 0.0F, 0.0F);
				world.method_8649(fish);
			}
		}
	}

	private static void plants(class_3222 caster, List<class_1297> targets, class_243 focus) {
		class_3218 world = caster.method_51469();
		class_2338 center = class_2338.method_49638(focus);
		// Covers a 7×3×7 region. Only blocks of class_2302 type are passed to method_7720, which
		// is given the shared empty stack rather than a held item.
		for (class_2338 pos : class_2338.method_10097(center.method_10069(-3, -1, -3), center.method_10069(3, 1, 3))) {
			if (world.method_8320(pos).method_26204() instanceof class_2302) class_1752.method_7720(class_1799.field_8037, world, pos);
		}
		for (class_1297 entity : targets) {
			if (entity instanceof class_1309 living) {
				living.method_6092(new class_1293(class_1294.field_5909, 120, 3));
			}
		}
	}

	/**
	 * Builds a wall 3 wide on the x axis and 3 high above the focus cell, whatever the caster's
	 * facing. Only air positions are filled, and each filled one expires 100 ticks later through
	 * clearExpiredStone.
	 */
	private static void stones(class_3222 caster, List<class_1297> targets, class_243 focus) {
		class_3218 world = caster.method_51469();
		class_2338 center = class_2338.method_49638(focus);
		for (int x = -1; x <= 1; x++) {
			for (int y = 0; y <= 2; y++) {
				class_2338 pos = center.method_10069(x, y, 0);
				if (world.method_22347(pos)) {
					world.method_8501(pos, class_2246.field_10445.method_9564());
					// method_10062 stores an immutable copy so the map key cannot change later.
					STONE_BARRIERS.computeIfAbsent(world, w -> new HashMap<>()).put(pos.method_10062(), world.method_8510() + 100L);
				}
			}
		}
		for (class_1297 entity : targets) {
			if (entity instanceof class_1309 living) {
				living.method_5643(caster.method_48923().method_48831(), 5.0F);
				// Living targets also take 5 damage and get 0.6 of upward velocity added.
				living.method_5762(0.0, 0.6, 0.0);
			}
		}
	}

	/**
	 * Only item entities whose stack passes isMetal move, at speed 1.2. A pull sends them toward
	 * the caster, and otherwise they are pushed away from the focus.
	 */
	private static void metal(class_3222 caster, List<class_1297> targets, class_243 focus, boolean pull) {
		caster.method_6092(new class_1293(class_1294.field_5907, 160, 1));
		for (class_1297 entity : targets) {
			if (entity instanceof class_1542 item && isMetal(item.method_6983())) {
				class_243 direction = (pull ? caster.method_19538().method_1020(item.method_19538()) : item.method_19538().method_1020(focus)).method_1029();
				item.method_45319(direction.method_1021(1.2));
			}
		}
	}

	/**
	 * Matches exactly four item kinds; any other stack is left in place.
	 */
	private static boolean isMetal(class_1799 stack) {
		return stack.method_31574(class_1802.field_8620) || stack.method_31574(class_1802.field_8695) || stack.method_31574(class_1802.field_27022) || stack.method_31574(class_1802.field_22020);
	}

	private static void fossil(class_3222 caster, class_3218 world, class_243 focus) {
		caster.method_6092(new class_1293(class_1294.field_5907, 400, 2));
		class_1613 skeleton = class_1299.field_6137.method_5883(world);
		if (skeleton != null) {
			skeleton.method_5808(focus.field_1352, focus.field_1351, focus.field_1350, caster.method_36454(), 0.0F);
			// The new entity is passed null here before it is added to the world, and it faces the
			// caster's yaw.
			skeleton.method_5980(null);
			world.method_8649(skeleton);
		}
	}

	private static void storms(class_3222 caster, class_3218 world, List<class_1297> targets, class_243 focus) {
		// Changes the weather of the whole world, not just around the focus; lightning is then
		// placed at the focus and each living target takes 4 damage.
		world.method_27910(600, 400, true, true);
		class_1538 lightning = class_1299.field_6112.method_5883(world);
		if (lightning != null) {
			lightning.method_29495(focus);
			world.method_8649(lightning);
		}
		for (class_1297 e : targets) if (e instanceof class_1309 living) living.method_5643(caster.method_48923().method_48809(), 4.0F);
	}

	private static void wind(class_3222 caster, List<class_1297> targets) {
		// Every entity, living or not, gets look × 1.3 plus 0.45 upward added to its velocity.
		for (class_1297 e : targets) e.method_45319(caster.method_5828(1.0F).method_1021(1.3).method_1031(0, 0.45, 0));
		caster.method_6092(new class_1293(class_1294.field_5904, 100, 1));
	}

	private static void levitation(class_3222 caster, List<class_1297> targets) {
		for (class_1297 e : targets) {
			e.method_5762(0, 1.0, 0);
			if (e instanceof class_1309 living) living.method_6092(new class_1293(class_1294.field_5902, 80, 0));
		}
	}

	/**
	 * Crouching gives living targets a 70-tick effect only. Otherwise they get a 100-tick effect
	 * at amplifier 4 and 3 damage. Non-living targets are ignored.
	 */
	private static void gravity(class_3222 caster, List<class_1297> targets, boolean lift) {
		for (class_1297 e : targets) if (e instanceof class_1309 living) {
			if (lift) living.method_6092(new class_1293(class_1294.field_5902, 70, 0));
			else {
				living.method_6092(new class_1293(class_1294.field_5909, 100, 4));
				living.method_5643(caster.method_48923().method_48831(), 3.0F);
			}
		}
	}

	private static void shapeshift(class_3222 caster, class_1297 target) {
		// target is either a living entity or null, so this test only separates those two cases.
		if (target instanceof class_1309 living) {
			caster.method_6092(new class_1293(class_1294.field_5904, 400, 1));
			caster.method_6092(new class_1293(class_1294.field_5913, 400, 1));
			caster.method_7353(class_2561.method_43470("You mimic the basic traits of " + living.method_5477().getString() + "."), true);
		} else caster.method_7353(class_2561.method_43470("Look at a discovered creature to shapeshift."), true);
	}

	private static void kinetic(class_3222 caster, List<class_1297> targets) {
		// All stored energy is taken at once, so a second cast right after finds none.
		int energy = CurseStore.get(caster.method_5682()).consumeKineticEnergy(caster.method_5667());
		if (energy <= 0) {
			caster.method_7353(class_2561.method_43470("Build Kinetic charge by moving or taking damage."), true);
			return;
		}
		// With 60 energy, damage is 3 + 60/12 = 8 and the push is 0.6 + 60/80 = 1.35 along the
		// caster's look.
		float damage = 3.0F + energy / 12.0F;
		for (class_1297 e : targets) if (e instanceof class_1309 living) {
			living.method_5643(caster.method_48923().method_48802(caster), damage);
			living.method_45319(caster.method_5828(1.0F).method_1021(0.6 + energy / 80.0));
		}
		caster.method_7353(class_2561.method_43470("Released " + energy + " Kinetic energy."), true);
	}

	private static void momentum(class_3222 caster, List<class_1297> targets, boolean stop) {
		// Replaces velocity rather than adding to it: crouching stops every target, and otherwise
		// each is thrown along the look at 1.5.
		for (class_1297 e : targets) e.method_18799(stop ? class_243.field_1353 : caster.method_5828(1.0F).method_1021(1.5));
	}

	private static void impact(class_3222 caster, class_1297 target) {
		if (target instanceof class_1309 living) {
			living.method_5643(caster.method_48923().method_48802(caster), 9.0F);
			// The vector from target to caster is passed as the direction, and method_6005 moves
			// the target the opposite way, away from the caster.
			living.method_6005(1.8F, caster.method_23317() - living.method_23317(), caster.method_23321() - living.method_23321());
		}
	}

	private static void deflection(class_3222 caster, List<class_1297> targets) {
		// Only projectiles are affected; their velocity is replaced by look × 1.8.
		for (class_1297 e : targets) if (e instanceof class_1676 projectile) projectile.method_18799(caster.method_5828(1.0F).method_1021(1.8));
	}

	private static void shock(class_3222 caster, List<class_1297> targets, class_243 focus) {
		// Each living target takes 6 damage and is pushed 1.2 away from the focus.
		for (class_1297 e : targets) if (e instanceof class_1309 living) {
			living.method_5643(caster.method_48923().method_48831(), 6.0F);
			class_243 d = living.method_19538().method_1020(focus).method_1029();
			living.method_45319(d.method_1021(1.2));
		}
	}

	/**
	 * Projectiles have their velocity reversed. Only the first three living entities in list order
	 * take 4 damage; hits is counted only when the instanceof test passes, because && stops
	 * evaluating once that test fails.
	 */
	private static void rebound(class_3222 caster, List<class_1297> targets) {
		int hits = 0;
		for (class_1297 e : targets) {
			if (e instanceof class_1676 projectile) projectile.method_18799(projectile.method_18798().method_1021(-1));
			else if (e instanceof class_1309 living && hits++ < 3) living.method_5643(caster.method_48923().method_48831(), 4.0F);
		}
	}
}
