// Stand-in for Fabric API's ClientPlayNetworking: the client's packet receivers; a packet sent to the server reaches it
// in the server's next tick, with its own copy of the bytes.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking.Packet;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {}

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    public static void send(class_2960 channel, class_2540 buf) {
        class_310 client = class_310.method_1551();
        client.server.inbound.add(new Packet(channel, new class_2540(buf.copy()), client.server.method_3760().method_14571().get(0)));
    }

    /** Hands each packet that has come from the server to its receiver. */
    public static void deliver(class_310 client) {
        for (Packet packet; (packet = client.inbound.poll()) != null; ) {
            PlayChannelHandler handler = RECEIVERS.get(packet.channel());
            if (handler != null) handler.receive(client, client.networkHandler, packet.buf(), null);
        }
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
