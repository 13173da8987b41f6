/*
 * Sets up the client side: it opens the creator, sketchbook and study-book screens when the server
 * asks, draws a mana meter on the HUD, and registers thirteen key bindings that are polled at the
 * end of each client tick. Each spell key press becomes one CAST_CURSE packet carrying a slot
 * index, and the utilities key toggles the sketchbook. Movement plus jump and sneak state go to
 * the server on PIXEL_SWIM_INPUT, compared against the last-sent values kept in static fields.
 */
package bribelio;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class CurseBreakersClient implements ClientModInitializer {
    /**
     * Both values are fixed, so the meter reads 100 / 100 with all ten segments lit.
     */
    private static final int MAX_MANA = 100;
    private static final int CURRENT_MANA = 100;
    private static final class_304[] SPELL_SLOTS = new class_304[9];
    private static class_304 primary;
    private static class_304 secondary;
    private static class_304 ultimate;
    private static class_304 utilities;
    /**
     * Last values sent on PIXEL_SWIM_INPUT and the count of unchanged ticks since;
     * sendAirSwimInput is their only writer.
     */
    private static float lastAirSwimForward;
    private static float lastAirSwimSideways;
    private static boolean lastAirSwimRise;
    private static boolean lastAirSwimDescend;
    private static int airSwimHeartbeat;

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(CurseBreakers.OPEN_CREATOR, (client, handler, buf, responseSender) ->
            client.execute(() -> client.method_1507(new CurseCreatorScreen()))
        );

        ClientPlayNetworking.registerGlobalReceiver(CurseBreakers.OPEN_SKETCHBOOK, (client, handler, buf, responseSender) -> {
            // A VarInt count, that many ids of up to 128 chars, then red, green and blue as
            // VarInts; all are read before client.execute so the screen task sees only copies.
            int size = buf.method_10816();
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < size; i++) ids.add(buf.method_10800(128));
            int red = buf.method_10816();
            int green = buf.method_10816();
            int blue = buf.method_10816();
            client.execute(() -> client.method_1507(new VoxelmancerSketchbookScreen(ids, red, green, blue)));
        });
        ClientPlayNetworking.registerGlobalReceiver(CurseBreakers.OPEN_PIXEL_BOOK, (client, handler, buf, responseSender) -> {
            int size = buf.method_10816();
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < size; i++) ids.add(buf.method_10800(128));
            // Same id list, then a VarInt energy and a single unsigned byte form.
            int energy = buf.method_10816();
            int form = buf.readUnsignedByte();
            client.execute(() -> client.method_1507(new PixelnautStudyBookScreen(ids, energy, form)));
        });

        HudRenderCallback.EVENT.register((context, tickDelta) ->
            renderManaMeter(context, class_310.method_1551())
        );

        // GLFW keypad codes 1 to 9 are consecutive, so slot 0 gets keypad 1 up to slot 8 on keypad
        // 9.
        for (int i = 0; i < SPELL_SLOTS.length; i++) {
            SPELL_SLOTS[i] = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.curse-breakers-xkjajziz.spell_" + (i + 1),
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_KP_1 + i,
                "key.category.curse-breakers-xkjajziz"));
        }
        primary = register("primary_spell", GLFW.GLFW_KEY_KP_ADD);
        secondary = register("secondary_spell", GLFW.GLFW_KEY_KP_SUBTRACT);
        ultimate = register("ultimate_spell", GLFW.GLFW_KEY_KP_0);
        utilities = register("utilities", GLFW.GLFW_KEY_U);
        ClientTickEvents.END_CLIENT_TICK.register(client -> pollSpellKeys(client));
    }

    private static class_304 register(String id, int key) {
        return KeyBindingHelper.registerKeyBinding(new class_304(
            "key.curse-breakers-xkjajziz." + id,
            class_3675.class_307.field_1668,
            key,
            "key.category.curse-breakers-xkjajziz"));
    }

    /**
     * Each while loop drains queued presses, so two presses in one tick send two casts.
     */
    private static void pollSpellKeys(class_310 client) {
        sendAirSwimInput(client);
        for (int i = 0; i < SPELL_SLOTS.length; i++) {
            while (SPELL_SLOTS[i].method_1436()) cast(i);
        }
        while (primary.method_1436()) cast(9);
        while (secondary.method_1436()) cast(10);
        while (ultimate.method_1436()) cast(11);
        while (utilities.method_1436()) {
            // Closes an open sketchbook locally; otherwise asks the server, which answers with the
            // book for the player's role.
            if (client.field_1755 instanceof VoxelmancerSketchbookScreen) client.method_1507(null);
            else ClientPlayNetworking.send(CurseBreakers.REQUEST_SKETCHBOOK, PacketByteBufs.empty());
        }
    }

    private static void cast(int slot) {
        class_2540 packet = PacketByteBufs.create();
        // The server reads this byte back as unsigned, so slots 0 to 11 arrive unchanged.
        packet.writeByte(slot);
        ClientPlayNetworking.send(CurseBreakers.CAST_CURSE, packet);
    }

    private static void sendAirSwimInput(class_310 client) {
        if (client.field_1724 == null) return;
        float forward = client.field_1724.field_3913.field_3905;
        float sideways = client.field_1724.field_3913.field_3907;
        boolean rise = client.field_1690.field_1903.method_1434();
        boolean descend = client.field_1690.field_1832.method_1434();
        // Unchanged input is still resent every fifth tick as a heartbeat
        if (forward == lastAirSwimForward && sideways == lastAirSwimSideways
            && rise == lastAirSwimRise && descend == lastAirSwimDescend
            && ++airSwimHeartbeat < 5) return;
        // Reached on any change or on the fifth unchanged tick: unchanged input counts 1 to 4 and
        // returns, then 5 falls through and sends; a change sends at once and restarts the count.
        airSwimHeartbeat = 0;
        lastAirSwimForward = forward;
        lastAirSwimSideways = sideways;
        lastAirSwimRise = rise;
        lastAirSwimDescend = descend;
        class_2540 packet = PacketByteBufs.create();
        packet.writeFloat(forward);
        packet.writeFloat(sideways);
        packet.writeBoolean(rise);
        packet.writeBoolean(descend);
        ClientPlayNetworking.send(CurseBreakers.PIXEL_SWIM_INPUT, packet);
    }

    private static void message(class_310 client, String message) {
        if (client.field_1724 != null) client.field_1724.method_7353(class_2561.method_43470(message), true);
    }

    private static void renderManaMeter(class_332 context, class_310 client) {
        // Drawn only with a player present and the HUD not hidden.
        if (client.field_1724 == null || client.field_1690.field_1842) return;

        int barWidth = 100;
        // Centers the 100-pixel bar 61 pixels above the bottom, with its label 10 pixels higher.
        int x = (context.method_51421() - barWidth) / 2;
        int y = context.method_51443() - 61;
        context.method_25300(client.field_1772, "Mana " + CURRENT_MANA + " / " + MAX_MANA, context.method_51421() / 2, y - 10, 0xA8E8FF);

        context.method_25294(x - 2, y - 2, x + barWidth + 2, y + 8, 0xCC101A2B);
        context.method_49601(x - 2, y - 2, barWidth + 4, 10, 0xFF63CFFF);
        int filledSegments = 10;
        // Ten 8-pixel segments on a 10-pixel pitch span the 100-pixel width with a 2-pixel gap
        // after each.
        for (int segment = 0; segment < 10; segment++) {
            int color = segment < filledSegments ? 0xFF2CB9F2 : 0xFF29465A;
            context.method_25294(x + segment * 10, y, x + segment * 10 + 8, y + 4, color);
        }
    }
}
