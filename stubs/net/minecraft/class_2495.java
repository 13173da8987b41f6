// Stand-in for Minecraft 1.20.1's NbtIntArray (net.minecraft.class_2495): an int array tag.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2495 implements class_2520 {
    final int[] value;

    public class_2495(int[] value) { this.value = value; }

    public byte getType() { return 11; }

    public void write(DataOutput out) throws IOException {
        out.writeInt(value.length);
        for (int v : value) out.writeInt(v);
    }
}
