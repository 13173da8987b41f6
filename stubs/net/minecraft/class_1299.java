// Stand-in for Minecraft 1.20.1's EntityType (net.minecraft.class_1299): an entity kind with its id, name, health and eye height.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    private static final Map<String, class_1299<?>> BY_ID = new LinkedHashMap<>();
    public static final class_1299<class_1657> field_6097 = new class_1299<>("minecraft:player", "Player", 20, 1.62, null);
    public static final class_1299<class_1542> field_6052 = new class_1299<>("minecraft:item", "Item", 0, 0.2125, null);
    public static final class_1299<class_1667> field_6122 = new class_1299<>("minecraft:arrow", "Arrow", 0, 0.13, null);
    public static final class_1299<class_1674> field_6066 = new class_1299<>("minecraft:fireball", "Fireball", 0, 0.85, null);
    public static final class_1299<class_1613> field_6137 = new class_1299<>("minecraft:skeleton", "Skeleton", 20, 1.74, class_1613::new);
    public static final class_1299<class_1308> field_6073 = new class_1299<>("minecraft:salmon", "Salmon", 3, 0.26, class_1308::new);
    public static final class_1299<class_1538> field_6112 = new class_1299<>("minecraft:lightning_bolt", "Lightning Bolt", 0, 0, class_1538::new);

    private final String id;
    private final String name;
    private final float maxHealth;
    private final double eyeHeight;
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(String id, String name, float maxHealth, double eyeHeight, BiFunction<class_1299<T>, class_1937, T> factory) {
        this.id = id; this.name = name; this.maxHealth = maxHealth; this.eyeHeight = eyeHeight; this.factory = factory;
        BY_ID.put(id, this);
    }

    /**
     * The item, arrow and fireball types have no factory, so they give null here; Minecraft builds
     * those entities.
     */
    public T method_5883(class_1937 world) { return factory == null ? null : factory.apply(this, world); }

    /**
     * An unknown id gives null here; Minecraft's EntityType.get returns an empty Optional.
     */
    public static class_1299<?> byId(String id) { return BY_ID.get(new class_2960(id).toString()); }
    public String getId() { return id; }
    public String getName() { return name; }
    public float getMaxHealth() { return maxHealth; }
    public double getEyeHeight() { return eyeHeight; }
}
