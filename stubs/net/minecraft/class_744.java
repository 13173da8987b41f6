// Stand-in for Minecraft 1.20.1's Input (net.minecraft.class_744): the movement keys' state.
package net.minecraft;

public class class_744 {
    public float field_3905; // movementForward
    public float field_3907; // movementSideways
}
