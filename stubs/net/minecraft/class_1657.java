// Stand-in for Minecraft 1.20.1's PlayerEntity (net.minecraft.class_1657): an inventory, messages and dropped items.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);

    public class_1657(class_1937 world) { super(class_1299.field_6097, world); }

    public class_1661 method_31548() { return inventory; }
    @Override public class_3419 method_5634() { return class_3419.field_15248; }

    @Override public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.getMainHandStack() : class_1799.field_8037;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        Main.print((overlay ? "[actionbar] " : "[chat] ") + message.getString());
    }

    /**
     * Drops even an empty stack and adds no random spread; Minecraft returns null for an empty
     * stack.
     */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        class_243 eye = method_33571();
        class_1542 item = new class_1542(world, eye.field_1352, eye.field_1351 - 0.3, eye.field_1350, stack);
        item.method_18799(method_5828(1.0F).method_1021(0.3));
        world.method_8649(item);
        return item;
    }
}
