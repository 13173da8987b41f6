// Stand-in for Minecraft 1.20.1's NbtElement (net.minecraft.class_2520): a tag with a type id and a binary payload.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public interface class_2520 {
    byte getType();

    void write(DataOutput out) throws IOException;
}
