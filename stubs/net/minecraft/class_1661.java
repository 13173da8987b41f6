// Stand-in for Minecraft 1.20.1's PlayerInventory (net.minecraft.class_1661): 36 slots and a selected hotbar slot.
package net.minecraft;

public class class_1661 {
    public final class_2371<class_1799> field_7547 = class_2371.ofSize(36, class_1799.field_8037);
    public final class_1657 player;
    public int selectedSlot;

    public class_1661(class_1657 player) { this.player = player; }

    public class_1799 getMainHandStack() { return field_7547.get(selectedSlot); }

    public boolean method_7379(class_1799 stack) {
        // Matches by item only, ignoring NBT; Minecraft also requires the NBT to match.
        return field_7547.stream().anyMatch(s -> !s.method_7960() && s.method_7909() == stack.method_7909());
    }

    /** Merges into stacks of the same item, then fills empty slots; true when any of it went in. */
    public boolean method_7394(class_1799 stack) {
        int before = stack.getCount();
        int max = stack.method_7909().getMaxCount();
        // Stacks are topped up in index order here, not starting with the selected slot as in
        // Minecraft.
        for (class_1799 slot : field_7547) {
            if (stack.method_7960()) break;
            if (!slot.method_7960() && slot.canStackWith(stack) && slot.getCount() < max) {
                int moved = Math.min(stack.getCount(), max - slot.getCount());
                slot.setCount(slot.getCount() + moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack.copyWithCount(Math.min(stack.getCount(), max)));
                stack.method_7934(field_7547.get(i).getCount());
            }
        }
        return stack.getCount() < before;
    }

    public void method_7398(class_1799 stack) {
        method_7394(stack);
        if (!stack.method_7960()) player.method_7328(stack, false);
    }
}
