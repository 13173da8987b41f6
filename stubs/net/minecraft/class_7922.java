// Stand-in for Minecraft 1.20.1's DefaultedRegistry (net.minecraft.class_7922): ids both ways, the default entry for an unknown id.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_7922<T> implements class_2378<T> {
    private final class_2960 defaultId;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public class_7922(String defaultId) { this.defaultId = new class_2960(defaultId); }

    /**
     * Duplicate ids overwrite here; Minecraft's registry throws when a key is added twice.
     */
    @Override public void add(class_2960 id, T entry) { byId.put(id, entry); ids.put(entry, id); }
    @Override public class_2960 method_10221(T entry) { return ids.getOrDefault(entry, defaultId); }
    @Override public T method_10223(class_2960 id) { return byId.containsKey(id) ? byId.get(id) : byId.get(defaultId); }
    public boolean containsId(class_2960 id) { return byId.containsKey(id); }
}
