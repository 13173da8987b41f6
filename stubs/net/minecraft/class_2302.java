// Stand-in for Minecraft 1.20.1's CropBlock (net.minecraft.class_2302): a crop that grows up to age 7.
package net.minecraft;

public class class_2302 extends class_2248 {
    public static final int MAX_AGE = 7;

    public class_2302(String id) { super(id); }
}
