// Stand-in for Minecraft's LivingEntity (intermediary class_1309): hands, status effects, knockback
// and item use over time. Concrete here, so the host can place a plain living target.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1294, class_1293> effects = new EnumMap<>(class_1294.class);
    private class_1799 activeItem = class_1799.EMPTY;
    private int itemUseTimeLeft;

    public class_1309(class_1937 world) {
        this(world, 0.6F, 1.8F, 1.53F);
    }

    protected class_1309(class_1937 world, float width, float height, float eyeHeight) {
        super(world, width, height, eyeHeight);
    }

    public class_1799 method_6047() {
        return class_1799.EMPTY;
    }

    public class_1799 method_6079() {
        return class_1799.EMPTY;
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    /** Moves the entity against (x, z): the velocity is halved and pushed by strength along -(x, z). */
    public void method_6005(double strength, double x, double z) {
        class_243 push = new class_243(x, 0, z).method_1029().method_1021(strength);
        class_243 v = getVelocity();
        setVelocity(new class_243(v.field_1352 / 2 - push.field_1352,
                method_24828() ? Math.min(0.4, v.field_1351 / 2 + strength) : v.field_1351,
                v.field_1350 / 2 - push.field_1350));
    }

    public void method_6019(class_1268 hand) {
        activeItem = hand == class_1268.MAIN_HAND ? method_6047() : method_6079();
        itemUseTimeLeft = activeItem.getItem() == null ? 0 : activeItem.getItem().method_7881(activeItem, this);
    }

    /** Host side: the effect of this type, or null. */
    public class_1293 getEffect(class_1294 type) {
        return effects.get(type);
    }

    /** Host side: a tick of holding the use key. */
    public void tickItemUse() {
        if (activeItem.getItem() != null) {
            itemUseTimeLeft--;
        }
    }

    /** Host side: letting go of the use key, which reports the ticks left to the item. */
    public boolean releaseUseItem() {
        class_1799 stack = activeItem;
        activeItem = class_1799.EMPTY;
        return stack.getItem() != null && stack.getItem().method_7840(stack, world, this, itemUseTimeLeft);
    }
}
