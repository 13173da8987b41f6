// Stand-in for Minecraft 1.20.1's NbtIo (net.minecraft.class_2507): reads and writes GZIP-compressed NBT files.
package net.minecraft;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class class_2507 {
    public static class_2487 method_10633(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(new FileInputStream(file))))) {
            if (in.readByte() != 10) throw new IOException("Root tag must be a compound");
            in.readUTF();
            return (class_2487) readPayload(10, in);
        }
    }

    public static void method_10634(class_2487 nbt, File file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(file))))) {
            out.writeByte(10);
            out.writeUTF("");
            nbt.write(out);
        }
    }

    private static class_2520 readPayload(int type, DataInput in) throws IOException {
        switch (type) {
            case 3: return new class_2497(in.readInt());
            case 4: return new class_2503(in.readLong());
            case 8: return class_2519.method_23256(in.readUTF());
            case 9: {
                byte elementType = in.readByte();
                int count = in.readInt();
                class_2499 list = new class_2499();
                for (int i = 0; i < count; i++) list.add(readPayload(elementType, in));
                return list;
            }
            case 10: {
                class_2487 compound = new class_2487();
                for (byte entryType = in.readByte(); entryType != 0; entryType = in.readByte()) {
                    String name = in.readUTF();
                    compound.method_10566(name, readPayload(entryType, in));
                }
                return compound;
            }
            case 11: {
                int[] values = new int[in.readInt()];
                for (int i = 0; i < values.length; i++) values[i] = in.readInt();
                return new class_2495(values);
            }
            // This stub reads only int, long, string, list, compound and int-array tags. Any other
            // type, such as a byte or double tag that Minecraft's NbtIo reads, ends the read with
            // this IOException.
            default: throw new IOException("Unsupported NBT tag type " + type);
        }
    }
}
