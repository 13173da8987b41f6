// Stand-in for Minecraft 1.20.1's MinecraftServer (the integrated server): one overworld, its players, queued tasks,
// and the tick that runs packets, tasks, the world and END_SERVER_TICK.
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executor;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer implements Executor {
    private final class_3218 overworld;
    private final class_3324 playerManager = new class_3324();
    private final CommandDispatcher<class_2168> commandDispatcher = new CommandDispatcher<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public final Queue<ServerPlayNetworking.Packet> inbound = new ArrayDeque<>();
    private int ticks;

    public MinecraftServer(File worldDirectory) {
        overworld = new class_3218(this, new File(worldDirectory, "data"));
        CommandRegistrationCallback.EVENT.invoker().register(commandDispatcher, null, class_2170.class_5364.field_25421);
    }

    public class_3218 method_30002() { return overworld; }
    /**
     * Only the overworld; the real server also lists the nether, the end and other loaded
     * dimensions.
     */
    public Iterable<class_3218> method_3738() { return List.of(overworld); }
    public class_3324 method_3760() { return playerManager; }
    public int method_3780() { return ticks; }
    public CommandDispatcher<class_2168> getCommandDispatcher() { return commandDispatcher; }

    /**
     * Always queued, unlike the real server, which runs the task at once on its own thread.
     */
    @Override public void execute(Runnable task) { tasks.add(task); }

    public void tick() {
        ticks++;
        ServerPlayNetworking.deliver(this);
        while (!tasks.isEmpty()) tasks.poll().run();
        overworld.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void save() throws IOException { overworld.method_17983().save(); }
}
