// Stand-in for Minecraft 1.20.1's Block (net.minecraft.class_2248): a block with its id and default state.
package net.minecraft;

public class class_2248 extends class_4970 {
    private final String id;
    private final class_2680 defaultState;

    public class_2248(String id) { this.id = id; this.defaultState = new class_2680(this, 0); }

    public class_2680 method_9564() { return defaultState; }
    public String getId() { return id; }
}
