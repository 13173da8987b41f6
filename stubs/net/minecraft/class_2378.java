// Stand-in for Minecraft 1.20.1's Registry (net.minecraft.class_2378).
package net.minecraft;

public interface class_2378<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    void add(class_2960 id, T entry);
    class_2960 method_10221(T entry);
    T method_10223(class_2960 id);
}
