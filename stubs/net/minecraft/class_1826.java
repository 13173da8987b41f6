// Stand-in for Minecraft 1.20.1's SpawnEggItem (net.minecraft.class_1826).
package net.minecraft;

public class class_1826 extends class_1792 {
    public class_1826(class_1793 settings) { super(settings); }
}
