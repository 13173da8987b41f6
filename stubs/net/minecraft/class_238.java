// Stand-in for Minecraft 1.20.1's Box (net.minecraft.class_238): an axis-aligned box.
package net.minecraft;

public class class_238 {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public class_238(class_243 a, class_243 b) {
        minX = Math.min(a.field_1352, b.field_1352); minY = Math.min(a.field_1351, b.field_1351); minZ = Math.min(a.field_1350, b.field_1350);
        maxX = Math.max(a.field_1352, b.field_1352); maxY = Math.max(a.field_1351, b.field_1351); maxZ = Math.max(a.field_1350, b.field_1350);
    }

    public class_238(class_2338 pos) {
        this(new class_243(pos.getX(), pos.getY(), pos.getZ()), new class_243(pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1));
    }

    public class_238 method_1014(double value) {
        return new class_238(new class_243(minX - value, minY - value, minZ - value), new class_243(maxX + value, maxY + value, maxZ + value));
    }

    /**
     * A point lying on a max face counts as inside in this stub, whereas Minecraft's Box.contains
     * excludes the max edges.
     */
    public boolean contains(class_243 p) {
        return p.field_1352 >= minX && p.field_1352 <= maxX && p.field_1351 >= minY && p.field_1351 <= maxY && p.field_1350 >= minZ && p.field_1350 <= maxZ;
    }
}
