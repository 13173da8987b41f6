/*
 * Server-side rules for a curse whose holder gathers three fuels from inventory, spends them to
 * turn recorded items into real stacks, and casts short-lived block spells. tick scans the main
 * inventory on each call, recording ids and adding fuel. sendBook ships the records and fuel to
 * the client. beginCreation pays and parks a stack in PENDING, which finalizeCreation hands out.
 * Spells place blocks through temporary, which logs each position with an expiry tick, and
 * clearExpired must be called per world to remove them.
 */
package bribelio;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_1667;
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
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3468;
import net.minecraft.class_7923;

import org.joml.Vector3f;

public final class Voxelmancer {
    /**
     * Cap shared by all three fuels; every increase here checks or clamps against it.
     */
    private static final int MAX_FUEL = 999;
    /**
     * At most one unclaimed stack per player; a new blueprint replaces the old one, and being wet
     * during tick drops it.
     */
    private static final Map<UUID, class_1799> PENDING = new HashMap<>();
    /**
     * Per world, each placed temporary block position mapped to the game tick at which it expires.
     */
    private static final Map<class_3218, Map<class_2338, Long>> TEMPORARY = new HashMap<>();
    /**
     * Flipped by spell 10; that toggle is its only use here.
     */
    private static final Map<UUID, Boolean> CONSTRUCTOR = new HashMap<>();
    // last seen craft count, keyed by player and item id
    private static final Map<String, Integer> CRAFTED = new HashMap<>();
    private Voxelmancer() {}

    /**
     * The curse name must match Voxelmancer ignoring case and surrounding spaces, and the skills
     * must be exactly Create, Shape, Color, Flow in that order; a fifth skill or a reordering
     * fails.
     */
    public static boolean isVoxelmancer(class_3222 player) { var curse=CurseStore.get(player.method_5682()).get(player.method_5667()); return curse!=null&&"Voxelmancer".equalsIgnoreCase(curse.name().trim())&&hasCombination(curse); }
    private static boolean hasCombination(CurseStore.Curse curse){return curse.skills().length==4&&"Create".equals(curse.skills()[0])&&"Shape".equals(curse.skills()[1])&&"Color".equals(curse.skills()[2])&&"Flow".equals(curse.skills()[3]);}

    public static void tick(class_3222 player) {
        // Wet means touching water, or standing where rain falls while the world is raining; no
        // fuel is gained while wet.
        if(!isVoxelmancer(player)) return; var store=CurseStore.get(player.method_5682()); var data=store.voxels(player.method_5667()); boolean wet=player.method_5799()||(player.method_51469().method_8419()&&player.method_51469().method_8311(player.method_24515())); boolean dirty=false;
        for(class_1799 stack:player.method_31548().field_7547){
            if(stack.method_7960()) continue; String id=class_7923.field_41178.method_10221(stack.method_7909()).toString(); if(data.known.add(id)) dirty=true;
            // Each qualifying stack adds one per call, so two stacks of a rare item add two. The
            // item checked on the next line is also rare, so it feeds both red and green.
            if(!wet&&isRare(stack.method_7909())&&data.red<MAX_FUEL){data.red++;dirty=true;}
            if(!wet&&stack.method_31574(class_1802.field_8687)&&data.green<MAX_FUEL){data.green++;dirty=true;}
            // The first sighting of an id stores its current count with no gain. Later gains are
            // capped at 8 per stack per call, so a count going from 10 to 25 adds 8 blue. The
            // count is stored even while wet, so crafts made when wet never earn fuel later.
            String key=player.method_5667()+"|"+id; int crafted=player.method_14248().method_15025(class_3468.field_15370.method_14956(stack.method_7909())); int old=CRAFTED.getOrDefault(key,crafted); if(!wet&&crafted>old){data.blue=Math.min(MAX_FUEL,data.blue+Math.min(8,crafted-old));dirty=true;} CRAFTED.put(key,crafted);
        }
        if(dirty) store.markVoxelDirty(); if(wet) PENDING.remove(player.method_5667());
    }

    /**
     * Packet layout: a var-int record count, each id string, then red, green and blue as var-ints;
     * the reading side must take them in this order.
     */
    public static void sendBook(class_3222 player){var store=CurseStore.get(player.method_5682()); var data=store.voxels(player.method_5667()); var b=PacketByteBufs.create(); b.method_10804(data.known.size()); for(String s:data.known)b.method_10814(s); b.method_10804(data.red); b.method_10804(data.green); b.method_10804(data.blue); ServerPlayNetworking.send(player,CurseBreakers.OPEN_SKETCHBOOK,b);}
    /**
     * All checks run before any fuel moves, so a refusal costs nothing. Cost doubles when wet: an
     * item costing 10 needs 20 of each fuel. The parked stack holds one item, and particles appear
     * two blocks ahead of the eyes.
     */
    public static void beginCreation(class_3222 player,String id){ if(!isVoxelmancer(player))return; var item=class_7923.field_41178.method_10223(new class_2960(id)); var store=CurseStore.get(player.method_5682()); var data=store.voxels(player.method_5667()); if(!data.known.contains(id)||forbidden(item)){player.method_7353(class_2561.method_43470("That object cannot be recorded by Voxelmancy."),true);return;} int cost=cost(item)*(isWet(player)?2:1); if(data.red<cost||data.green<cost||data.blue<cost){player.method_7353(class_2561.method_43470("Not enough red, green, and blue Brixels ("+cost+" each)."),true);return;} data.red-=cost; data.green-=cost; data.blue-=cost; store.markVoxelDirty(); PENDING.put(player.method_5667(),new class_1799(item)); brixels(player.method_51469(),player.method_33571().method_1019(player.method_5828(1).method_1021(2)),24,1,1,1); player.method_7353(class_2561.method_43470("Brixel blueprint formed. Strike it with the Voxelmancer Hammer."),true);}
    /**
     * If the inventory cannot take the stack, it is dropped at the player rather than lost.
     */
    public static void finalizeCreation(class_3222 player){var p=PENDING.remove(player.method_5667()); if(p==null){player.method_7353(class_2561.method_43470("No unfinished blueprint is in reach."),true);return;} if(!player.method_31548().method_7394(p)) player.method_7328(p,false); player.method_51469().method_8396(null,player.method_24515(),class_3417.field_26980,player.method_5634(),.8f,1.4f);}
    /**
     * Takes one item from the held stack and adds twice its cost to green, so a cost-10 item gives
     * 20, capped at MAX_FUEL. The sketchbook and the hammer are refused.
     */
    public static void recycleHeld(class_3222 player){var held=player.method_6047(); if(held.method_7960()||held.method_31574(CurseBreakers.SKETCHBOOK)||held.method_31574(CurseBreakers.VOXELMANCER_HAMMER))return; var item=held.method_7909(); held.method_7934(1); var data=CurseStore.get(player.method_5682()).voxels(player.method_5667()); data.green=Math.min(MAX_FUEL,data.green+cost(item)*2); CurseStore.get(player.method_5682()).markVoxelDirty();}

    /**
     * The target is the block two blocks along the look from the eyes. Only touching water blocks
     * casting; rain alone does not.
     */
    public static void cast(class_3222 player,int spell){ if(!isVoxelmancer(player))return; var w=player.method_51469(); var look=player.method_5828(1); var p=class_2338.method_49638(player.method_33571().method_1019(look.method_1021(2))); if(player.method_5799()){player.method_7353(class_2561.method_43470("Flow weakness: wet Brixels cannot regenerate."),true);return;} switch(spell){
        // Spell 1 gives a stack tagged with an expiry 200 ticks ahead; which item it gives depends
        // on whether the held item is a block item.
        case 0->temporary(w,p,class_2246.field_10107.method_9564(),200); case 1->{var t=player.method_6047().method_7909() instanceof class_1747?class_1802.field_8387:class_1802.field_8062; var s=new class_1799(t); s.method_7948().method_10544("VoxelmancerExpires",w.method_8510()+200); player.method_31548().method_7394(s);} case 2->line(w,p,look,8,200); case 3->wall(w,p,look,5,100);
        // Spell 4 lowers a damageable stack's damage by 12, never below 0. Spell 5 pushes each
        // item entity within 12 blocks toward the player at 0.7 velocity.
        case 4->{var s=player.method_6047(); if(s.method_7963()&&!s.method_7942())s.method_7974(Math.max(0,s.method_7919()-12));} case 5->w.method_8333(player,new class_238(player.method_19538(),player.method_19538()).method_1014(12),e->e instanceof class_1542).forEach(e->e.method_45319(player.method_19538().method_1020(e.method_19538()).method_1029().method_1021(.7)));
        case 6->vision(w,player,12); case 7->line(w,p,look,12,200); case 8->decoy(w,player,p); case 9->shot(w,player);
        // Unknown spell numbers return early, so only the listed spells emit the closing
        // particles.
        case 10->{var on=!CONSTRUCTOR.getOrDefault(player.method_5667(),false); CONSTRUCTOR.put(player.method_5667(),on); player.method_7353(class_2561.method_43470("Constructor Mode "+(on?"enabled":"disabled")),true);} case 11->grand(w,player,p,look); default->{return;}}
        brixels(w,class_243.method_24953(p),12,.2f,.7f,1f);}
    /**
     * Only air is replaced, so a spell never overwrites a block. An immutable copy is stored so a
     * mutable position can't shift the key. Placing again at a tracked position resets its expiry.
     */
    private static void temporary(class_3218 w,class_2338 p,class_2680 s,long life){if(w.method_22347(p)){w.method_8501(p,s);TEMPORARY.computeIfAbsent(w,k->new HashMap<>()).put(p.method_10062(),w.method_8510()+life);}}
    /**
     * Steps one block at a time along the look, rounding each axis, one block below the target;
     * looking along +X with length 8 fills x offsets 0 to 7. On diagonals, rounding can repeat a
     * position, which temporary skips because it is no longer air.
     */
    private static void line(class_3218 w,class_2338 p,class_243 d,int len,long life){for(int i=0;i<len;i++) temporary(w,p.method_10069((int)Math.round(d.field_1352*i),(int)Math.round(d.field_1351*i)-1,(int)Math.round(d.field_1350*i)),class_2246.field_10107.method_9564(),life);}
    /**
     * Builds a wall size wide and 3 high across the view: it runs along X when the look leans more
     * toward Z, otherwise along Z. Size 5 spans offsets -2 to 2, giving 15 blocks.
     */
    private static void wall(class_3218 w,class_2338 p,class_243 d,int size,long life){for(int x=-size/2;x<=size/2;x++)for(int y=0;y<3;y++) temporary(w,p.method_10069(Math.abs(d.field_1350)>Math.abs(d.field_1352)?x:0,y,Math.abs(d.field_1350)>Math.abs(d.field_1352)?0:x),class_2246.field_10271.method_9564(),life);}
    /**
     * Needs a held block item. Scans a cube of side 2r+1, 25 for r=12, which is 15,625 positions,
     * and marks each matching block with particles.
     */
    private static void vision(class_3218 w,class_3222 player,int r){var held=player.method_6047().method_7909() instanceof class_1747 b?b.method_7711().method_9564():null; if(held==null)return; for(var pos:class_2338.method_10097(player.method_24515().method_10069(-r,-r,-r),player.method_24515().method_10069(r,r,r))) if(w.method_8320(pos).method_27852(held.method_26204())) brixels(w,class_243.method_24953(pos),3,1,.2f,.2f);}
    /**
     * Places two stacked blocks lasting 120 ticks, then calls method_5980 with the player on every
     * class_1308 entity within 12 blocks of the target.
     */
    private static void decoy(class_3218 w,class_3222 player,class_2338 p){for(int i=0;i<2;i++)temporary(w,p.method_10086(i),class_2246.field_10432.method_9564(),120); for(class_1297 e:w.method_8333(player,new class_238(p).method_1014(12),x->x instanceof class_1308)) ((class_1308)e).method_5980(player);}
    /**
     * Fires along the player's pitch and yaw at speed 2.2 with no spread, with its damage value
     * set to 5.
     */
    private static void shot(class_3218 w,class_3222 player){var a=new class_1667(w,player); a.method_24919(player,player.method_36455(),player.method_36454(),0,2.2f,0); a.method_7438(5); w.method_8649(a);}
    /**
     * Six steps along the horizontal look, three blocks high, lasting 600 ticks; vertical look is
     * ignored.
     */
    private static void grand(class_3218 w,class_3222 player,class_2338 p,class_243 d){for(int i=0;i<6;i++)for(int y=0;y<3;y++) temporary(w,p.method_10069((int)Math.round(d.field_1352*i),y,(int)Math.round(d.field_1350*i)),class_2246.field_10107.method_9564(),600);}
    /**
     * Expired entries are always dropped, but a block is cleared only if it is still one of the
     * three spell block types, so blocks changed since placement stay. Removing through the
     * iterator avoids a concurrent modification error.
     */
    public static void clearExpired(class_3218 w){long now=w.method_8510(); var it=TEMPORARY.computeIfAbsent(w,k->new HashMap<>()).entrySet().iterator(); while(it.hasNext()){var e=it.next(); if(e.getValue()<=now){if(w.method_8320(e.getKey()).method_27852(class_2246.field_10107)||w.method_8320(e.getKey()).method_27852(class_2246.field_10271)||w.method_8320(e.getKey()).method_27852(class_2246.field_10432))w.method_8501(e.getKey(),class_2246.field_10124.method_9564());it.remove();}}}
    /**
     * Four bursts of count/4 particles, at least one each: three fixed tints, then the given
     * colour. Count 24 gives 6 per burst; count 3 still gives 1 each.
     */
    private static void brixels(class_3218 w,class_243 p,int count,float r,float g,float b){int n=Math.max(1,count/4);w.method_14199(new class_2390(new Vector3f(1,.15f,.15f),.75f),p.field_1352,p.field_1351,p.field_1350,n,.35,.35,.35,.02);w.method_14199(new class_2390(new Vector3f(.15f,1,.25f),.75f),p.field_1352,p.field_1351,p.field_1350,n,.35,.35,.35,.02);w.method_14199(new class_2390(new Vector3f(.15f,.45f,1),.75f),p.field_1352,p.field_1351,p.field_1350,n,.35,.35,.35,.02);w.method_14199(new class_2390(new Vector3f(r,g,b),.9f),p.field_1352,p.field_1351,p.field_1350,n,.35,.35,.35,.02);}
    /**
     * Refuses a fixed set of items, any class_1826 item, and block items whose block is a
     * class_2343.
     */
    private static boolean forbidden(class_1792 i){return i==class_1802.field_8542||i==class_1802.field_8077||i==class_1802.field_8866||i==class_1802.field_8799||i==class_1802.field_8468||i==class_1802.field_8238||i==class_1802.field_8615||i==class_1802.field_8849||i instanceof class_1826||i==class_1802.field_8360||i==class_1802.field_8574||i==class_1802.field_8436||i==class_1802.field_8150||(i instanceof class_1747 b&&b.method_7711() instanceof class_2343);}
    /**
     * Order matters: the 30-cost items are also rare, so they must be checked before the rare
     * case. Items for which method_7846 is true cost 16, and everything else costs 2.
     */
    private static int cost(class_1792 i){if(i==class_1802.field_8477||i==class_1802.field_22020||i==class_1802.field_22019)return 30; if(i.method_7846())return 16; if(isRare(i))return 10; return 2;}
    private static boolean isWet(class_3222 player){return player.method_5799()||(player.method_51469().method_8419()&&player.method_51469().method_8311(player.method_24515()));}
    private static boolean isRare(class_1792 i){return i==class_1802.field_8477||i==class_1802.field_8687||i==class_1802.field_8695||i==class_1802.field_8620||i==class_1802.field_22020||i==class_1802.field_22019;}
}
