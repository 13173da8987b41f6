// Stand-in for Minecraft 1.20.1's NbtLong (net.minecraft.class_2503): a long tag.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2503 implements class_2520 {
    final long value;

    public class_2503(long value) { this.value = value; }

    public byte getType() { return 4; }

    public void write(DataOutput out) throws IOException { out.writeLong(value); }
}
