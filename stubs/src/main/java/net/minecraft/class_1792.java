// Stand-in for Minecraft's Item (intermediary class_1792) and Item.Settings (class_1793): keeps the
// item's key, max count and attribute modifiers; the overridable members do what the game's do by
// default.
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

public class class_1792 {
    private final class_5321<class_1792> registryKey;
    private final int maxCount;
    private final class_9285 attributeModifiers;

    /**
     * A registry key that was never set stays null here; the game refuses to build an item whose
     * id is not set.
     */
    public class_1792(class_1793 settings) {
        this.registryKey = settings.registryKey;
        this.maxCount = settings.maxCount;
        this.attributeModifiers = settings.attributeModifiers;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    public int method_7881(class_1799 stack, class_1309 user) {
        return 0;
    }

    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        return false;
    }

    /**
     * Always false in this stub; the game's default is true for an enchanted stack.
     */
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent,
            Consumer<class_2561> textConsumer, class_1836 type) {
    }

    /** Host side. */
    public class_5321<class_1792> getRegistryKey() {
        return registryKey;
    }

    /** Host side. */
    public int getMaxCount() {
        return maxCount;
    }

    /** Host side. */
    public class_9285 getAttributeModifiers() {
        return attributeModifiers;
    }

    public interface class_9635 {
    }

    public static class class_1793 {
        private class_5321<class_1792> registryKey;
        private int maxCount = 64;
        private class_9285 attributeModifiers = new class_9285(List.of());

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.registryKey = key;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /**
         * Only the attack damage and attack speed modifiers are set here; the game's sword
         * settings also set durability and other tool data.
         */
        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
            return method_57348(class_9285.method_57480()
                    .method_57487(class_5134.field_23721, new class_1322(class_2960.method_60655("minecraft", "base_attack_damage"),
                            attackDamage + material.comp_2933(), class_1322.class_1323.field_6328), class_9274.field_49217)
                    .method_57487(class_5134.field_23723, new class_1322(class_2960.method_60655("minecraft", "base_attack_speed"),
                            attackSpeed, class_1322.class_1323.field_6328), class_9274.field_49217)
                    .method_57486());
        }

        public class_1793 method_57348(class_9285 attributeModifiers) {
            this.attributeModifiers = attributeModifiers;
            return this;
        }
    }
}
