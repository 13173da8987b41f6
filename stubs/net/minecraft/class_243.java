// Stand-in for Minecraft 1.20.1's Vec3d (net.minecraft.class_243): an immutable vector.
package net.minecraft;

public class class_243 implements class_2374 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) { field_1352 = x; field_1351 = y; field_1350 = z; }

    public static class_243 method_24953(class_2382 pos) { return new class_243(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5); }

    public class_243 method_1019(class_243 v) { return method_1031(v.field_1352, v.field_1351, v.field_1350); }
    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }
    public class_243 method_1020(class_243 v) { return method_1031(-v.field_1352, -v.field_1351, -v.field_1350); }
    public class_243 method_1021(double factor) { return new class_243(field_1352 * factor, field_1351 * factor, field_1350 * factor); }
    public double method_1027() { return field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350; }
    public double method_1022(class_243 v) { return Math.sqrt(method_1020(v).method_1027()); }

    public class_243 method_1029() {
        double length = Math.sqrt(method_1027());
        return length < 1.0E-4 ? field_1353 : method_1021(1.0 / length);
    }

    @Override public double getX() { return field_1352; }
    @Override public double getY() { return field_1351; }
    @Override public double getZ() { return field_1350; }
    /**
     * This stub prints two decimals separated by spaces, whereas Minecraft's Vec3d prints the full
     * values as "(x, y, z)".
     */
    @Override public String toString() { return String.format("%.2f %.2f %.2f", field_1352, field_1351, field_1350); }
}
