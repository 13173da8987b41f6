// Stand-in for Minecraft 1.20.1's ServerWorld (net.minecraft.class_3218): the server's overworld, its saved states and
// weather; particles are only counted.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 persistentStateManager;
    public int particlesSpawned;

    public class_3218(MinecraftServer server, java.io.File dataDirectory) {
        super(false);
        this.server = server;
        this.persistentStateManager = new class_26(dataDirectory);
    }

    public MinecraftServer getServer() { return server; }
    public class_26 method_17983() { return persistentStateManager; }

    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particlesSpawned += count;
        return count;
    }

    /**
     * This stub ignores the durations and the thundering flag, which Minecraft's setWeather also
     * stores.
     */
    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) { setRaining(raining); }
}
