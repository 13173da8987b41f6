// Stand-in for Minecraft 1.20.1's BoneMealItem (net.minecraft.class_1752): bone meal raises a crop's age.
package net.minecraft;

public class class_1752 extends class_1792 {
    public class_1752(class_1793 settings) { super(settings); }

    public static boolean method_7720(class_1799 stack, class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        // Grows the crop even in a client world, where Minecraft only reports success.
        if (!(state.method_26204() instanceof class_2302) || state.getAge() >= class_2302.MAX_AGE) return false;
        int age = Math.min(class_2302.MAX_AGE, state.getAge() + 2 + world.random.nextInt(4));
        world.method_8501(pos, new class_2680(state.method_26204(), age));
        stack.method_7934(1);
        return true;
    }
}
