// Stand-in for Minecraft 1.20.1's NbtCompound (net.minecraft.class_2487): plain working NBT compound.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 implements class_2520 {
    final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2487() {}

    public long method_10537(String key) { return entries.get(key) instanceof class_2503 tag ? tag.value : 0L; }

    public void method_10544(String key, long value) { entries.put(key, new class_2503(value)); }

    public int method_10550(String key) { return entries.get(key) instanceof class_2497 tag ? tag.value : 0; }

    public void method_10569(String key, int value) { entries.put(key, new class_2497(value)); }

    public String method_10558(String key) { return entries.get(key) instanceof class_2519 tag ? tag.asString() : ""; }

    public void method_10582(String key, String value) { entries.put(key, class_2519.method_23256(value)); }

    public class_2520 method_10566(String key, class_2520 element) { return entries.put(key, element); }

    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 tag ? tag : new class_2487(); }

    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.elementType == type)) return list;
        return new class_2499();
    }

    public void method_25927(String key, UUID uuid) {
        long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
        entries.put(key, new class_2495(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    public UUID method_25926(String key) {
        // Minecraft's getUuid throws IllegalArgumentException for an int array whose length is not
        // four. This stub has no such check: a shorter array fails on indexing, and a longer one
        // is read from its first four ints.
        int[] v = ((class_2495) entries.get(key)).value;
        return new UUID((long) v[0] << 32 | v[1] & 0xFFFFFFFFL, (long) v[2] << 32 | v[3] & 0xFFFFFFFFL);
    }

    public boolean method_25928(String key) { return entries.get(key) instanceof class_2495 tag && tag.value.length == 4; }

    public byte getType() { return 10; }

    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, class_2520> entry : entries.entrySet()) {
            out.writeByte(entry.getValue().getType());
            out.writeUTF(entry.getKey());
            entry.getValue().write(out);
        }
        out.writeByte(0);
    }
}
