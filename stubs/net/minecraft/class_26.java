// Stand-in for Minecraft 1.20.1's PersistentStateManager (net.minecraft.class_26): loads each state from
// data/<key>.dat once and saves the dirty ones there as compressed NBT ({data: ..., DataVersion: 3465}).
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final File directory;
    private final Map<String, class_18> loaded = new HashMap<>();

    public class_26(File directory) { this.directory = directory; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) {
        return (T) loaded.computeIfAbsent(id, key -> {
            File file = new File(directory, key + ".dat");
            if (!file.exists()) return supplier.get();
            try {
                return readFunction.apply(class_2507.method_10633(file).method_10562("data"));
            } catch (IOException e) {
                // In this stub a file that cannot be read makes the call fail. Minecraft's manager
                // logs the error and falls back to the supplier's new state.
                throw new UncheckedIOException(e);
            }
        });
    }

    public void save() throws IOException {
        for (Map.Entry<String, class_18> entry : loaded.entrySet()) {
            if (!entry.getValue().isDirty()) continue;
            class_2487 root = new class_2487();
            root.method_10566("data", entry.getValue().method_75(new class_2487()));
            root.method_10569("DataVersion", 3465);
            directory.mkdirs();
            class_2507.method_10634(root, new File(directory, entry.getKey() + ".dat"));
            entry.getValue().setDirty(false);
        }
    }
}
