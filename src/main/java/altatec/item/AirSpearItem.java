/*
 * Defines a netherite-tier melee item whose main-hand damage, attack speed, entity reach and
 * knockback all come from one fixed modifier list. A static helper builds that list once, and the
 * constructor passes it through the item settings. The item always renders with an enchantment
 * glint, returns a plain one-item stack as its default, and adds two translated tooltip lines.
 */
package altatec.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9886;

public class AirSpearItem extends class_1792 {

    /**
     * Added on top of the netherite material's own damage bonus. With that bonus of 4, the damage
     * modifier comes to 4 + 5 = 9.
     */
    private static final float EXTRA_DAMAGE = 5.0F;
    /**
     * Added to the player's base attack speed of 4, which leaves 1.4 attacks per second.
     */
    private static final float ATTACK_SPEED = -2.6F;

    public AirSpearItem(class_1792.class_1793 settings) {
        // The sword settings get zero damage and zero speed. The explicit modifier list set right
        // after them replaces the modifiers those settings would build, so the real numbers come
        // only from createAttributeModifiers.
        super(settings
                .method_66333(class_9886.field_52590, 0.0F, 0.0F)
                .method_57348(createAttributeModifiers()));
    }

    /**
     * Every entry adds a flat value and applies only while the item is in the main hand. Each
     * entry has its own identifier under the mod namespace, so the four modifiers stay distinct.
     */
    private static class_9285 createAttributeModifiers() {
        class_9285.class_9286 builder = class_9285.method_57480();
        float attackDamage = class_9886.field_52590.comp_2933() + EXTRA_DAMAGE;

        builder.method_57487(
            class_5134.field_23721,
            new class_1322(
                class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "air_spear_damage"),
                attackDamage,
                class_1322.class_1323.field_6328
            ),
            class_9274.field_49217
        );

        builder.method_57487(
            class_5134.field_23723,
            new class_1322(
                class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "air_spear_speed"),
                ATTACK_SPEED,
                class_1322.class_1323.field_6328
            ),
            class_9274.field_49217
        );

        // Adds half a block to the distance at which the holder can hit entities.
        builder.method_57487(
            class_5134.field_47759,
            new class_1322(
                class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "air_spear_reach"),
                0.5D,
                class_1322.class_1323.field_6328
            ),
            class_9274.field_49217
        );

        // Adds a flat 0.5 to attack knockback.
        builder.method_57487(
            class_5134.field_23722,
            new class_1322(
                class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "air_spear_knockback"),
                0.5D,
                class_1322.class_1323.field_6328
            ),
            class_9274.field_49217
        );

        // Built only once, at construction, so changes to these constants take effect only after a
        // restart.
        return builder.method_57486();
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.light-rapier-netherite-rod-6nosqndp.air_spear.tooltip").method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43471("item.light-rapier-netherite-rod-6nosqndp.air_spear.tooltip2").method_27695(class_124.field_1068, class_124.field_1056));
    }
}
