// Stand-in for Minecraft 1.20.1's BlockState (net.minecraft.class_2680): a block and, for crops, its age.
package net.minecraft;

public class class_2680 extends class_4970.class_4971 {
    private final int age;

    public class_2680(class_2248 block, int age) { super(block); this.age = age; }

    public int getAge() { return age; }

    @Override public String toString() { return block.getId() + (block instanceof class_2302 ? "[age=" + age + "]" : ""); }
}
