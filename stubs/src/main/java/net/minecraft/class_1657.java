// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): inventory, item cooldowns, the
// last message, and the host's right click (use) and left click (attack).
package net.minecraft;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_1796 itemCooldownManager = new class_1796();
    private class_2561 lastMessage;

    public class_1657(class_1937 world) {
        super(world, 0.6F, 1.8F, 1.62F);
    }

    @Override
    public class_1799 method_6047() {
        return inventory.getSelectedStack();
    }

    @Override
    public class_1799 method_6079() {
        return inventory.offHand;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1796 method_7357() {
        return itemCooldownManager;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        lastMessage = message;
    }

    /** Host side. */
    public class_2561 getLastMessage() {
        return lastMessage;
    }

    /** Host side: a right click with the stack in this hand. */
    public class_1269 useItem(class_1268 hand) {
        class_1799 stack = hand == class_1268.MAIN_HAND ? method_6047() : method_6079();
        return stack.getItem() == null ? class_1269.field_5811 : stack.getItem().method_7836(world, this, hand);
    }

    /**
     * Host side: a left click on the target. The AttackEntityCallback listeners run first; only if
     * all pass does the player's own hit follow, 1 plus the main-hand ATTACK_DAMAGE modifiers.
     */
    public void attack(class_1297 target) {
        class_1269 result = AttackEntityCallback.EVENT.invoker().interact(this, world, class_1268.MAIN_HAND, target, new class_3966(target));
        if (result == class_1269.field_5811) {
            class_1792 item = method_6047().getItem();
            double bonus = item == null ? 0 : item.getAttributeModifiers().total(class_5134.field_23721, class_9274.field_49217);
            target.method_64397((class_3218) world, world.method_48963().method_48802(this), (float) (1 + bonus));
        }
    }
}
