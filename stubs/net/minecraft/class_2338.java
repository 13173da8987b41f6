// Stand-in for Minecraft 1.20.1's BlockPos (net.minecraft.class_2338): an immutable block position.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) { super(x, y, z); }

    public class_2338 method_10062() { return this; }
    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
    public class_2338 method_10086(int distance) { return method_10069(0, distance, 0); }

    public static class_2338 method_49638(class_2374 pos) {
        return new class_2338((int) Math.floor(pos.getX()), (int) Math.floor(pos.getY()), (int) Math.floor(pos.getZ()));
    }

    /**
     * Yields new positions with x fastest, then z, then y; Minecraft reuses one mutable position
     * and steps y before z.
     */
    public static Iterable<class_2338> method_10097(class_2338 start, class_2338 end) {
        List<class_2338> positions = new ArrayList<>();
        for (int y = Math.min(start.y, end.y); y <= Math.max(start.y, end.y); y++)
            for (int z = Math.min(start.z, end.z); z <= Math.max(start.z, end.z); z++)
                for (int x = Math.min(start.x, end.x); x <= Math.max(start.x, end.x); x++) positions.add(new class_2338(x, y, z));
        return positions;
    }
}
