/*
 * Registers the mod's four use-activated items, the /curse command, join and tick hooks, and the
 * server ends of the client packet channels. The items are registered in static initializers, so
 * they exist as soon as the class loads. Each client packet is decoded on the network thread and
 * its work is queued onto the server thread with server.execute, where the Curse is checked
 * against CurseStore before anything changes. Casting and per-tick work go to Voxelmancer,
 * Pixelnaut or CurseAbilities, with the two roles taking precedence over the stored skills.
 */
package bribelio;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CurseBreakers implements ModInitializer {
    /**
     * Namespace for every channel and item id below; CurseBreakersClient builds its key-binding
     * translation keys from the same literal string, so both must change together.
     */
    public static final String MOD_ID = "curse-breakers-xkjajziz";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * OPEN_CREATOR, OPEN_SKETCHBOOK and OPEN_PIXEL_BOOK go server to client and the rest client to
     * server; sender and receiver of each must agree on the byte layout.
     */
    public static final class_2960 OPEN_CREATOR = new class_2960(MOD_ID, "open_creator");
    public static final class_2960 CREATE_CURSE = new class_2960(MOD_ID, "create_curse");
    public static final class_2960 CAST_CURSE = new class_2960(MOD_ID, "cast_curse");
    public static final class_2960 OPEN_SKETCHBOOK = new class_2960(MOD_ID, "open_sketchbook");
    public static final class_2960 REQUEST_SKETCHBOOK = new class_2960(MOD_ID, "request_sketchbook");
    public static final class_2960 CREATE_VOXEL = new class_2960(MOD_ID, "create_voxel");
    public static final class_2960 RECYCLE_VOXEL = new class_2960(MOD_ID, "recycle_voxel");
    public static final class_2960 OPEN_PIXEL_BOOK = new class_2960(MOD_ID, "open_pixel_book");
    public static final class_2960 CREATE_PIXEL = new class_2960(MOD_ID, "create_pixel");
    public static final class_2960 PIXEL_SWIM_INPUT = new class_2960(MOD_ID, "pixel_swim_input");

    /**
     * Single-stack item that opens the creator; openCreator still refuses a player who already
     * holds a Curse, so later uses only print a message.
     */
    public static final class_1792 CURSE_CREATOR_TOME = class_2378.method_10230(
        class_7923.field_41178,
        new class_2960(MOD_ID, "curse_creator_tome"),
        new class_1792(new FabricItemSettings().maxCount(1)) {
            @Override
            public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
                // Runs only on the logical server and only for a server player, because
                // openCreator sends that player a packet; the client copy of the use just returns
                // the result.
                if (!world.field_9236 && user instanceof class_3222 player) {
                    openCreator(player);
                }
                return new class_1271<>(class_1269.field_5812, user.method_5998(hand));
            }
        }
    );

    public static final class_1792 SKETCHBOOK = class_2378.method_10230(
        class_7923.field_41178,
        new class_2960(MOD_ID, "voxelmancer_sketchbook"),
        new class_1792(new FabricItemSettings().maxCount(1).fireproof()) {
            @Override
            public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
                if (!world.field_9236 && user instanceof class_3222 player) {
                    Voxelmancer.sendBook(player);
                }
                // The second argument is the world's client flag, so the hand swing happens on the
                // client side.
                return class_1271.method_29237(user.method_5998(hand), world.method_8608());
            }
        }
    );

    /**
     * Fireproof like the sketchbook, and likewise re-given by giveSoulboundItems while the player
     * is a Voxelmancer.
     */
    public static final class_1792 VOXELMANCER_HAMMER = class_2378.method_10230(
        class_7923.field_41178,
        new class_2960(MOD_ID, "voxelmancer_hammer"),
        new class_1792(new FabricItemSettings().maxCount(1).fireproof()) {
            @Override
            public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
                if (!world.field_9236 && user instanceof class_3222 player) {
                    Voxelmancer.finalizeCreation(player);
                }
                return class_1271.method_29237(user.method_5998(hand), world.method_8608());
            }
        }
    );

    public static final class_1792 PIXELNAUT_STUDY_BOOK = class_2378.method_10230(
        class_7923.field_41178,
        new class_2960(MOD_ID, "pixelnaut_study_book"),
        new class_1792(new FabricItemSettings().maxCount(1).fireproof()) {
            @Override
            public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
                if (!world.field_9236 && user instanceof class_3222 player) {
                    Pixelnaut.sendBook(player);
                }
                return class_1271.method_29237(user.method_5998(hand), world.method_8608());
            }
        }
    );

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing {}", MOD_ID);

        // Both subcommands need permission level 2; reset also needs a player as the source, since
        // it reads that player's server and UUID.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            dispatcher.register(class_2170.method_9247("curse")
                .then(class_2170.method_9247("create")
                    .requires(source -> source.method_9259(2))
                    .executes(context -> {
                        openCreator(context.getSource().method_44023());
                        return 1;
                    }))
                .then(class_2170.method_9247("reset")
                    .requires(source -> source.method_9259(2) && source.method_9228() instanceof class_3222)
                    .executes(context -> {
                        class_3222 player = context.getSource().method_44023();
                        // reset reports whether a stored Curse was removed; either way the player
                        // now has none, so the openCreator call below gets past its hasCurse
                        // check.
                        boolean reset = CurseStore.get(player.method_5682()).reset(player.method_5667());
                        player.method_7353(class_2561.method_43470(reset
                            ? "Your Curse has been reset. Create a new Curse."
                            : "You do not have a forged Curse. Create a new Curse."), false);
                        openCreator(player);
                        return 1;
                    })))
        );

        // Role items are topped up on every join, but the creator opens only when
        // markCreatorPrompted returns true for this UUID.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.field_14140;
            giveSoulboundItems(player);
            CurseStore store = CurseStore.get(server);
            if (store.markCreatorPrompted(player.method_5667())) openCreator(player);
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                CurseAbilities.chargeKinetic(player);
                Voxelmancer.tick(player);
                Pixelnaut.tick(player);
                // Every 100th tick, 5 seconds at the standard 20 ticks per second, missing role
                // items are put back.
                if (server.method_3780() % 100 == 0) giveSoulboundItems(player);
            }
            for (class_3218 world : server.method_3738()) {
                CurseAbilities.clearExpiredStone(world);
                Voxelmancer.clearExpired(world);
                Pixelnaut.clearExpired(world);
            }
        });

        // Reads the name (up to 33 chars) then exactly four skills (up to 64 each), the order
        // CurseConfirmationScreen writes them; reading here means the queued task captures only
        // plain strings.
        ServerPlayNetworking.registerGlobalReceiver(CREATE_CURSE, (server, player, handler, buf, responseSender) -> {
            String name = buf.method_10800(33);
            String[] skills = {
                buf.method_10800(64), buf.method_10800(64), buf.method_10800(64), buf.method_10800(64)
            };
            server.execute(() -> {
                // Validation runs before the store is touched, and a player who already has a
                // Curse is refused rather than overwritten.
                if (!CurseSkills.isValidCurse(name, skills)) {
                    player.method_7353(class_2561.method_43470("That Curse is incomplete or contains invalid duplicate skills."), false);
                    return;
                }
                CurseStore store = CurseStore.get(player.method_5682());
                if (store.hasCurse(player.method_5667())) {
                    player.method_7353(class_2561.method_43470("You have already forged your one Curse."), false);
                    return;
                }
                store.put(player.method_5667(), new CurseStore.Curse(name, skills));
                player.method_7353(class_2561.method_43470("Curse created: " + name), false);
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(CAST_CURSE, (server, player, handler, buf, responseSender) -> {
            // One unsigned byte, 0 to 255; the client sends 0 to 8 for the numbered keys and 9, 10
            // and 11 for primary, secondary and ultimate.
            int slot = buf.readUnsignedByte();
            server.execute(() -> {
                CurseStore.Curse curse = CurseStore.get(player.method_5682()).get(player.method_5667());
                if (curse == null) {
                    player.method_7353(class_2561.method_43470("Forge a Curse before casting."), true);
                    return;
                }
                // The roles get the raw, unchecked slot, so each handles its own slot range.
                if (Voxelmancer.isVoxelmancer(player)) {
                    Voxelmancer.cast(player, slot);
                    return;
                }
                if (Pixelnaut.isPixelnaut(player)) {
                    Pixelnaut.cast(player, slot);
                    return;
                }
                // With four stored skills, slots 0 to 3 cast and any higher slot, such as 9 from
                // the primary key, does nothing.
                if (slot >= 0 && slot < curse.skills().length) CurseAbilities.cast(player, curse.skills()[slot]);
            });
        });

        // Voxelmancer wins when both roles apply, and a player with neither gets no reply.
        ServerPlayNetworking.registerGlobalReceiver(REQUEST_SKETCHBOOK, (server, player, handler, buf, responseSender) ->
            server.execute(() -> {
                if (Voxelmancer.isVoxelmancer(player)) Voxelmancer.sendBook(player);
                else if (Pixelnaut.isPixelnaut(player)) Pixelnaut.sendBook(player);
            })
        );

        ServerPlayNetworking.registerGlobalReceiver(CREATE_VOXEL, (server, player, handler, buf, responseSender) -> {
            String id = buf.method_10800(128);
            server.execute(() -> Voxelmancer.beginCreation(player, id));
        });

        ServerPlayNetworking.registerGlobalReceiver(RECYCLE_VOXEL, (server, player, handler, buf, responseSender) ->
            server.execute(() -> Voxelmancer.recycleHeld(player))
        );

        ServerPlayNetworking.registerGlobalReceiver(CREATE_PIXEL, (server, player, handler, buf, responseSender) -> {
            String id = buf.method_10800(128);
            server.execute(() -> Pixelnaut.create(player, id));
        });

        // Two floats then two booleans, matching CurseBreakersClient.sendAirSwimInput, which sends
        // on change and otherwise every fifth tick.
        ServerPlayNetworking.registerGlobalReceiver(PIXEL_SWIM_INPUT, (server, player, handler, buf, responseSender) -> {
            float forward = buf.readFloat();
            float sideways = buf.readFloat();
            boolean rise = buf.readBoolean();
            boolean descend = buf.readBoolean();
            server.execute(() -> Pixelnaut.setAirSwimInput(player, forward, sideways, rise, descend));
        });
    }

    /**
     * The empty OPEN_CREATOR packet makes the client open CurseCreatorScreen; a player with a
     * stored Curse gets a chat message instead.
     */
    public static void openCreator(class_3222 player) {
        if (CurseStore.get(player.method_5682()).hasCurse(player.method_5667())) {
            player.method_7353(class_2561.method_43470("You have already forged your one Curse."), false);
            return;
        }
        ServerPlayNetworking.send(player, OPEN_CREATOR, PacketByteBufs.empty());
    }

    /**
     * Hands a fresh stack of each role item the inventory lacks; offering puts it in the inventory
     * or drops it at the player if there is no room. A player with both roles gets all three
     * items.
     */
    private static void giveSoulboundItems(class_3222 player) {
        if (Voxelmancer.isVoxelmancer(player)) {
            if (!player.method_31548().method_7379(new class_1799(SKETCHBOOK))) {
                player.method_31548().method_7398(new class_1799(SKETCHBOOK));
            }
            if (!player.method_31548().method_7379(new class_1799(VOXELMANCER_HAMMER))) {
                player.method_31548().method_7398(new class_1799(VOXELMANCER_HAMMER));
            }
        }
        if (Pixelnaut.isPixelnaut(player) && !player.method_31548().method_7379(new class_1799(PIXELNAUT_STUDY_BOOK))) {
            player.method_31548().method_7398(new class_1799(PIXELNAUT_STUDY_BOOK));
        }
    }
}
