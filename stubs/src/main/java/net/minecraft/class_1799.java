// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, or nothing for an empty hand.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null);
    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_31574(class_1792 other) {
        return item != null && item == other;
    }

    public class_1799 method_7972() {
        return new class_1799(item);
    }

    /** Host side: the item, or null for the empty stack. */
    public class_1792 getItem() {
        return item;
    }
}
