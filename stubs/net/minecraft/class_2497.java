// Stand-in for Minecraft 1.20.1's NbtInt (net.minecraft.class_2497): an int tag.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2497 implements class_2520 {
    final int value;

    public class_2497(int value) { this.value = value; }

    public byte getType() { return 3; }

    public void write(DataOutput out) throws IOException { out.writeInt(value); }
}
