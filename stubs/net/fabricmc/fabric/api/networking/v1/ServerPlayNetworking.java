// Stand-in for Fabric API's ServerPlayNetworking: the server's packet receivers; a packet sent to the client reaches it
// in the client's next tick, with its own copy of the bytes.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {}

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        class_310.method_1551().inbound.add(new Packet(channel, new class_2540(buf.copy()), player));
    }

    /** Hands each packet that has come from the client to its receiver. */
    public static void deliver(MinecraftServer server) {
        for (Packet packet; (packet = server.inbound.poll()) != null; ) {
            PlayChannelHandler handler = RECEIVERS.get(packet.channel());
            if (handler != null) handler.receive(server, packet.player(), packet.player().networkHandler, packet.buf(), null);
        }
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }

    /** A packet on its way, and the server player it comes from or goes to. */
    public record Packet(class_2960 channel, class_2540 buf, class_3222 player) {}
}
