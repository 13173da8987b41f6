// Stand-in for Minecraft 1.20.1's World (net.minecraft.class_1937): blocks in a map (absent = air), time, rain,
// entities; sounds are only counted.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.Predicate;

public class class_1937 implements class_1936 {
    public final boolean field_9236;
    public final Random random = new Random();
    private final Map<class_2338, class_2680> blocks = new TreeMap<>(
        (a, b) -> a.getY() != b.getY() ? Integer.compare(a.getY(), b.getY()) : a.getZ() != b.getZ() ? Integer.compare(a.getZ(), b.getZ()) : Integer.compare(a.getX(), b.getX()));
    private final List<class_1297> entities = new ArrayList<>();
    private final class_8109 damageSources = new class_8109();
    private long time;
    private boolean raining;
    public int soundsPlayed;

    public class_1937(boolean isClient) { this.field_9236 = isClient; }

    @Override public boolean method_8608() { return field_9236; }
    public long method_8510() { return time; }
    public boolean method_8419() { return raining; }
    public void setRaining(boolean raining) { this.raining = raining; }
    public class_8109 getDamageSources() { return damageSources; }
    public Map<class_2338, class_2680> getBlocks() { return blocks; }
    public List<class_1297> getEntities() { return entities; }

    @Override public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }

    @Override public class_3610 method_8316(class_2338 pos) {
        // Only the water block gives a fluid here; lava and waterlogged blocks report none, unlike
        // Minecraft.
        return method_8320(pos).method_27852(class_2246.field_10382) ? class_3610.STILL_WATER : class_3610.EMPTY;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (state.method_27852(class_2246.field_10124)) blocks.remove(pos);
        else blocks.put(pos.method_10062(), state);
        // Returns true even when the state is unchanged; Minecraft returns false then.
        return true;
    }

    @Override public boolean method_8311(class_2338 pos) {
        // Any non-air block above, glass included, hides the sky here; Minecraft decides by sky
        // light, which clear blocks let through.
        for (int y = pos.getY() + 1; y <= 319; y++) if (!method_22347(new class_2338(pos.getX(), y, pos.getZ()))) return false;
        return true;
    }

    @Override public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    @Override public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : entities)
            if (entity != except && !entity.isRemoved() && box.contains(entity.method_19538()) && predicate.test(entity)) found.add(entity);
        return found;
    }

    @Override public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        soundsPlayed++;
    }

    /** One game tick: the time advances, every entity moves, removed ones leave. */
    public void tick() {
        time++;
        for (class_1297 entity : new ArrayList<>(entities)) if (!entity.isRemoved()) entity.tick();
        entities.removeIf(class_1297::isRemoved);
    }
}
