// Stand-in for Minecraft 1.20.1's MinecraftClient (net.minecraft.class_310): the player, the open screen, options,
// queued tasks and packets, and the tick that runs them and END_CLIENT_TICK.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking.Packet;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

public class class_310 implements Executor {
    public static final int SCALED_WIDTH = 480, SCALED_HEIGHT = 270;
    private static class_310 instance;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_746 field_1724 = new class_746(new class_1937(true));
    public class_437 field_1755;
    public final MinecraftServer server;
    public final class_634 networkHandler = new class_634();
    public final Queue<Packet> inbound = new ArrayDeque<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_310(MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    /**
     * This stub never calls removed() on the old screen, and null just closes the screen.
     * Minecraft's setScreen calls removed() and can replace null with the title or death screen.
     */
    public void method_1507(class_437 screen) {
        boolean wasOpen = field_1755 != null;
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, SCALED_WIDTH, SCALED_HEIGHT);
            Main.print("[screen] " + screen.getTitle().getString());
        } else if (wasOpen) Main.print("[screen] closed");
    }

    @Override public void execute(Runnable task) { tasks.add(task); }

    public void tick() {
        ClientPlayNetworking.deliver(this);
        while (!tasks.isEmpty()) tasks.poll().run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
