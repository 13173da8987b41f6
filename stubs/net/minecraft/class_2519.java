// Stand-in for Minecraft 1.20.1's NbtString (net.minecraft.class_2519): a string tag.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2519 implements class_2520 {
    private final String value;

    /**
     * Unlike Minecraft's NbtString, null is not rejected here.
     */
    private class_2519(String value) { this.value = value; }

    public static class_2519 method_23256(String value) { return new class_2519(value); }

    public String asString() { return value; }

    public byte getType() { return 8; }

    public void write(DataOutput out) throws IOException { out.writeUTF(value); }
}
