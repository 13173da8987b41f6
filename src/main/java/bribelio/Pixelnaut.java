/*
 * Runs a cursed player's pixel abilities on the server. tick is called per player: it learns new
 * item ids for energy, regenerates energy while dry, and applies wet penalties and cloud flight
 * upkeep. cast and create spend the energy held in CurseStore.PixelData, and every change is
 * followed by markPixelDirty. Cloud flags, health snapshots, client flight inputs and expiry times
 * for temporary blocks live only in static maps, so they reset with the process. clearExpired must
 * be called per world to revert the blocks that temp placed.
 */
package bribelio;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1674;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1826;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_7923;

import org.joml.Vector3f;

public final class Pixelnaut {
    private static final int MAX_ENERGY = 100;
    /**
     * For each world, maps a temporarily placed block position to the world tick at which
     * clearExpired may revert it.
     */
    private static final Map<class_3218, Map<class_2338, Long>> TEMPORARY = new HashMap<>();
    /**
     * Health from the previous tick, used to spot a single-tick drop.
     */
    private static final Map<UUID, Float> HEALTH = new HashMap<>();
    /**
     * Entries are either TRUE or absent, because cloud only puts true and dismissCloud removes the
     * entry.
     */
    private static final Map<UUID, Boolean> CLOUD = new HashMap<>();
    /**
     * Latest flight input per player, consumed by airSwim while the cloud is active.
     */
    private static final Map<UUID, AirSwimInput> AIR_SWIM_INPUTS = new HashMap<>();

    private Pixelnaut() {}

    public static boolean isPixelnaut(class_3222 player) {
        CurseStore.Curse c = CurseStore.get(player.method_5682()).get(player.method_5667());
        // The name is trimmed and compared without regard to case, while the four skills must
        // match exactly and in this order.
        return c != null && "Studious Pixelnaut".equalsIgnoreCase(c.name().trim()) && c.skills().length == 4 && "Create".equals(c.skills()[0]) && "Shape".equals(c.skills()[1]) && "Color".equals(c.skills()[2]) && "Flow".equals(c.skills()[3]);
    }
    private static boolean wet(class_3222 player) { return player.method_5799() || player.method_51469().method_8419() && player.method_51469().method_8311(player.method_24515()); }

    /**
     * Order matters here. Learning and regeneration run first, then the damage check, then
     * wetness, which dismisses the cloud before the cloud upkeep step, so a wet tick never drains
     * flight energy.
     */
    public static void tick(class_3222 player) {
        if (!isPixelnaut(player)) return;
        CurseStore store = CurseStore.get(player.method_5682());
        CurseStore.PixelData data = store.pixels(player.method_5667());
        boolean changed = false;
        // Each inventory item id not seen before grants 1 energy, capped at 100. Add returns false
        // for known ids, so only first sightings count.
        for (class_1799 stack : player.method_31548().field_7547) if (!stack.method_7960() && data.known.add(class_7923.field_41178.method_10221(stack.method_7909()).toString())) { data.energy = Math.min(MAX_ENERGY, data.energy + 1); changed = true; }
        player.method_14248().method_15025(class_3468.field_15370.method_14956(class_1802.field_8465));
        // Adds 1 energy every 40 ticks of player age while dry, so refilling from 0 to 100 takes
        // 4000 dry ticks.
        if (!wet(player) && player.field_6012 % 40 == 0 && data.energy < MAX_ENERGY) { data.energy++; changed = true; }
        Float old = HEALTH.put(player.method_5667(), player.method_6032());
        // put returns the previous snapshot, so there is nothing to compare on the first tick. A
        // drop from 20 to 13 is 7, which is at least 6, so the cloud is dismissed.
        if (old != null && old - player.method_6032() >= 6.0F) dismissCloud(player, "heavy damage");
        // While wet, red form takes 1 damage each tick and Full Spectrum is cancelled.
        // dismissCloud stays silent when no cloud is active.
        if (wet(player)) { if (data.form == 0) player.method_5643(player.method_48923().method_48824(), 1.0F); data.fullSpectrumUntil = 0L; dismissCloud(player, "Flow washed the pixels apart"); changed = true; }
        // An active cloud costs 1 energy per tick. When the count reaches 0 it is dismissed,
        // otherwise the player keeps flying with particles.
        if (Boolean.TRUE.equals(CLOUD.get(player.method_5667()))) { if (--data.energy <= 0) dismissCloud(player, "energy depleted"); else { airSwim(player); pixels(player.method_51469(), player.method_19538().method_1031(0, 0.2, 0), 8, data.form); changed = true; } }
        if (changed) store.markPixelDirty();
    }

    /**
     * Packet layout is known count, each id, energy, then form as one byte, and the client reader
     * has to consume fields in exactly this order.
     */
    public static void sendBook(class_3222 player) { CurseStore.PixelData data = CurseStore.get(player.method_5682()).pixels(player.method_5667()); class_2540 buf = PacketByteBufs.create(); buf.method_10804(data.known.size()); for (String id : data.known) buf.method_10814(id); buf.method_10804(data.energy); buf.writeByte(data.form); ServerPlayNetworking.send(player, CurseBreakers.OPEN_PIXEL_BOOK, buf); }

    /**
     * Turns a learned item id into items. The cost is tier times 12, so tier 3 costs 36 energy and
     * yields 4 items, and tier 1 costs 12 and yields 16.
     */
    public static void create(class_3222 player, String id) {
        if (!isPixelnaut(player)) return;
        class_1792 item = class_7923.field_41178.method_10223(new class_2960(id)); CurseStore.PixelData data = CurseStore.get(player.method_5682()).pixels(player.method_5667());
        if (!data.known.contains(id) || forbidden(item)) { player.method_7353(class_2561.method_43470("That pixel pattern cannot be reproduced."), true); return; }
        int tier = tier(item); int cost = tier * 12; if (data.energy < cost) { player.method_7353(class_2561.method_43470("Pixel Meter needs " + cost + " energy."), true); return; }
        data.energy -= cost; player.method_31548().method_7398(new class_1799(item, amount(tier))); CurseStore.get(player.method_5682()).markPixelDirty(); pixels(player.method_51469(), player.method_19538(), 18, data.form);
    }

    /**
     * Slot 10 cycles the form 0, 1, 2 and back to 0. Slot 11 spends 25 energy for 400 ticks of
     * Full Spectrum and does nothing silently when energy is short. Slot 9 fires the primary, and
     * every other slot goes to spell. Being wet blocks all of them, including the form switch.
     */
    public static void cast(class_3222 player, int slot) {
        if (!isPixelnaut(player)) return; CurseStore.PixelData data = CurseStore.get(player.method_5682()).pixels(player.method_5667());
        if (wet(player)) { player.method_7353(class_2561.method_43470("Flow weakness: dry off before shifting pixels."), true); return; }
        if (slot == 10) { data.form = (data.form + 1) % 3; CurseStore.get(player.method_5682()).markPixelDirty(); player.method_7353(class_2561.method_43470("Pixel form: " + new String[]{"Red Combat", "Green Scavenger", "Blue Builder"}[data.form]), true); return; }
        if (slot == 11) { if (data.energy >= 25) { data.energy -= 25; data.fullSpectrumUntil = player.method_51469().method_8510() + 400; CurseStore.get(player.method_5682()).markPixelDirty(); player.method_7353(class_2561.method_43470("Full Spectrum active for 20 seconds."), true); } return; }
        if (slot == 9) { primary(player, data); return; }
        spell(player, data, slot);
    }

    /**
     * Aims 3 blocks out from the eye along the look vector. The current form picks one effect, and
     * active Full Spectrum runs all three. Only the projectile costs energy, 6, floored at 0. The
     * item pull reaches 8 blocks at speed 0.5.
     */
    private static void primary(class_3222 player, CurseStore.PixelData data) { class_3218 world = player.method_51469(); class_2338 pos = class_2338.method_49638(player.method_33571().method_1019(player.method_5828(1).method_1021(3))); if (data.form == 0 || data.fullSpectrumUntil > world.method_8510()) { class_1674 shot = new class_1674(world, player, player.method_5828(1).field_1352, player.method_5828(1).field_1351, player.method_5828(1).field_1350, 2); shot.method_33574(player.method_33571()); world.method_8649(shot); data.energy = Math.max(0, data.energy - 6); } if (data.form == 1 || data.fullSpectrumUntil > world.method_8510()) for (class_1297 e : world.method_8333(player, new class_238(player.method_19538(), player.method_19538()).method_1014(8), x -> x instanceof class_1542)) e.method_45319(player.method_19538().method_1020(e.method_19538()).method_1029().method_1021(.5)); if (data.form == 2 || data.fullSpectrumUntil > world.method_8510()) temp(world, pos, class_2246.field_10271.method_9564(), 160); CurseStore.get(player.method_5682()).markPixelDirty(); pixels(world, class_243.method_24953(pos), 15, data.form); }

    /**
     * Uses the same target point as primary. In slot 2 the offsets are truncated to int, so with a
     * look x component of 0.3, steps 1 to 3 all land on offset 0. temp then skips the repeats
     * because the first placement filled that spot. Unknown slots return before particles are
     * shown.
     */
    private static void spell(class_3222 player, CurseStore.PixelData data, int slot) { class_3218 world = player.method_51469(); class_2338 target = class_2338.method_49638(player.method_33571().method_1019(player.method_5828(1).method_1021(3))); switch(slot){case 0 -> cloud(player); case 1 -> temp(world, target, class_2246.field_10272.method_9564(), 100); case 2 -> { for (int i = 0; i < 8; i++) temp(world, target.method_10069((int)(player.method_5828(1).field_1352*i), -1, (int)(player.method_5828(1).field_1350*i)), class_2246.field_10271.method_9564(), 180); } case 3 -> { for (class_1297 e : world.method_8333(player, new class_238(player.method_19538(), player.method_19538()).method_1014(12), x -> x instanceof class_1542)) e.method_45319(player.method_19538().method_1020(e.method_19538()).method_1029().method_1021(.8)); } case 4 -> temp(world, target, class_2246.field_10357.method_9564(), 120); case 5 -> { highlight(world, player); } case 6 -> temp(world, target, class_2246.field_10087.method_9564(), 200); case 7 -> temp(world, target, class_2246.field_9983.method_9564(), 120); case 8 -> shelter(world, target); default -> {return;} } pixels(world, class_243.method_24953(target), 12, data.form); }

    public static void setAirSwimInput(class_3222 player, float forward, float sideways, boolean rise, boolean descend) {
        if (!Boolean.TRUE.equals(CLOUD.get(player.method_5667()))) return;
        // Ignored unless a cloud is active. Both axes are clamped to the range -1 to 1, and the
        // tick of arrival is stamped for the staleness check in airSwim.
        AIR_SWIM_INPUTS.put(player.method_5667(), new AirSwimInput(Math.max(-1, Math.min(1, forward)), Math.max(-1, Math.min(1, sideways)), rise, descend, player.method_51469().method_8510()));
    }

    private static void airSwim(class_3222 player) {
        AirSwimInput input = AIR_SWIM_INPUTS.get(player.method_5667());
        // Input older than 5 ticks counts as idle, so the player stops when the client stops
        // sending.
        if (input == null || player.method_51469().method_8510() - input.receivedAt() > 5) input = AirSwimInput.IDLE;
        // right is the horizontal perpendicular (-z, 0, x) of the look direction, used for
        // strafing.
        class_243 forward = player.method_5828(1).method_1029(); class_243 right = new class_243(-forward.field_1350, 0.0, forward.field_1352).method_1029();
        class_243 movement = forward.method_1021(input.forward() * .34).method_1019(right.method_1021(input.sideways() * .3));
        // Rise and descend add opposite 0.28 offsets, so holding both cancels vertical motion.
        if (input.rise()) movement = movement.method_1031(0, .28, 0);
        if (input.descend()) movement = movement.method_1031(0, -.28, 0);
        player.method_5796(true); player.method_18799(movement); player.field_6007 = true;
    }

    /**
     * Works as a toggle, and the 5-energy check runs first, so even dismissing needs 5 energy.
     * Summoning deducts nothing, because the cost is charged per tick in tick.
     */
    private static void cloud(class_3222 p){CurseStore.PixelData d=CurseStore.get(p.method_5682()).pixels(p.method_5667()); if(d.energy<5)return; if(Boolean.TRUE.equals(CLOUD.get(p.method_5667()))){dismissCloud(p,"dismissed");return;} CLOUD.put(p.method_5667(),true); p.method_5796(true); p.method_7353(class_2561.method_43470("Pixel Cloud summoned. Swim through the air with movement keys; jump rises and sneak descends."),true);}
    /**
     * Returns early when no cloud is active, so the repeated calls from tick send no message.
     */
    private static void dismissCloud(class_3222 p,String reason){if(!Boolean.TRUE.equals(CLOUD.remove(p.method_5667())))return; AIR_SWIM_INPUTS.remove(p.method_5667()); p.method_5796(false); p.method_7353(class_2561.method_43470("Pixel Cloud vanished: "+reason),true);}
    /**
     * Marks each item entity within 16 blocks with green particles, since form 1 selects green in
     * pixels.
     */
    private static void highlight(class_3218 w,class_3222 p){for(class_1297 e:w.method_8333(p,new class_238(p.method_19538(),p.method_19538()).method_1014(16),x->x instanceof class_1542))pixels(w,e.method_19538(),4,1);}
    /**
     * Builds a 3 by 3 footprint three blocks high. The outer ring covers y 0 and 1 and the roof
     * sits at y 2, which is 25 positions and leaves the centre column open for the occupant.
     */
    private static void shelter(class_3218 w,class_2338 p){for(int x=-1;x<=1;x++)for(int y=0;y<3;y++)for(int z=-1;z<=1;z++)if(Math.abs(x)==1||Math.abs(z)==1||y==2)temp(w,p.method_10069(x,y,z),class_2246.field_10087.method_9564(),400);}
    /**
     * Places only where method_22347 holds for the position and records expiry as now plus d.
     * Placing again at a tracked position overwrites its expiry.
     */
    private static void temp(class_3218 w,class_2338 p,class_2680 s,long d){if(w.method_22347(p)){w.method_8501(p,s);TEMPORARY.computeIfAbsent(w,k->new HashMap<>()).put(p.method_10062(),w.method_8510()+d);}}
    /**
     * An entry is kept only while unexpired and while its fluid state passes method_15771.
     * Otherwise the block is reset to field_10124, but only if it is still one of the five kinds
     * that temp places, and tracking is then dropped either way.
     */
    public static void clearExpired(class_3218 w){long now=w.method_8510();for(var it=TEMPORARY.computeIfAbsent(w,k->new HashMap<>()).entrySet().iterator();it.hasNext();){var e=it.next();if(e.getValue()>now&&!w.method_8316(e.getKey()).method_15771())continue;if(w.method_8320(e.getKey()).method_27852(class_2246.field_10271)||w.method_8320(e.getKey()).method_27852(class_2246.field_10272)||w.method_8320(e.getKey()).method_27852(class_2246.field_10357)||w.method_8320(e.getKey()).method_27852(class_2246.field_10087)||w.method_8320(e.getKey()).method_27852(class_2246.field_9983))w.method_8501(e.getKey(),class_2246.field_10124.method_9564());it.remove();}}
    /**
     * Explicitly listed items rank 5 or 4. Items passing method_7846 rank 3, two listed items rank
     * 2, and all others rank 1.
     */
    private static int tier(class_1792 i){return i==class_1802.field_8477||i==class_1802.field_22019||i==class_1802.field_8207||i==class_1802.field_22020?5:i==class_1802.field_8687||i==class_1802.field_8815||i==class_1802.field_8864||i==class_1802.field_37539||i==class_1802.field_37540||i==class_1802.field_37541?4:i.method_7846()?3:i==class_1802.field_8620||i==class_1802.field_8695?2:1;}
    /**
     * The yield halves with each tier: 16, 8, 4, 2, and 1 for tier 5 or anything higher.
     */
    private static int amount(int tier){return switch(tier){case 1->16;case 2->8;case 3->4;case 4->2;default->1;};}
    /**
     * Besides the listed items, rejects any class_1826 and any class_1747 whose block is a
     * class_2343.
     */
    private static boolean forbidden(class_1792 i){return i==class_1802.field_8542||i==class_1802.field_8077||i==class_1802.field_8866||i==class_1802.field_8238||i instanceof class_1826||i==class_1802.field_8360||i==class_1802.field_8574||i==class_1802.field_8436||i==class_1802.field_8150||(i instanceof class_1747 b&&b.method_7711() instanceof class_2343);}
    /**
     * Form 0 gives red, 1 gives green and any other value gives blue, plus white specks at a third
     * of the count with at least one. A count of 8 adds 2 white.
     */
    private static void pixels(class_3218 w,class_243 pos,int count,int form){Vector3f c=switch(form){case 0->new Vector3f(1,.1f,.1f);case 1->new Vector3f(.1f,1,.2f);default->new Vector3f(.1f,.4f,1);};w.method_14199(new class_2390(c,.7f),pos.field_1352,pos.field_1351,pos.field_1350,count,.35,.35,.35,.03f);w.method_14199(new class_2390(new Vector3f(1,1,1),.45f),pos.field_1352,pos.field_1351,pos.field_1350,Math.max(1,count/3),.25,.25,.25,.02f);}

    private record AirSwimInput(float forward, float sideways, boolean rise, boolean descend, long receivedAt) {
        private static final AirSwimInput IDLE = new AirSwimInput(0, 0, false, false, Long.MIN_VALUE);
    }
}
