// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): the main stacks, the selected
// hotbar slot and the off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] main = new class_1799[36];
    public int selectedSlot;
    public class_1799 offHand = class_1799.EMPTY;

    public class_1661() {
        Arrays.fill(main, class_1799.EMPTY);
    }

    public void method_67531(class_1799 stack) {
        main[selectedSlot] = stack;
    }

    public int method_67532() {
        return selectedSlot;
    }

    public class_1799 method_5438(int slot) {
        return main[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        main[slot] = stack;
    }

    /** Host side. */
    public class_1799 getSelectedStack() {
        return main[selectedSlot];
    }
}
