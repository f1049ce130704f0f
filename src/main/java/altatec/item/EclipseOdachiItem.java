/*
 * Defines a heavy netherite-tier blade whose main-hand modifiers for damage, attack speed, entity
 * reach and knockback are built once in a static helper and installed through the item settings.
 * Unlike the air spear it keeps the default glint behaviour and default stack. It also adds two
 * translated tooltip lines.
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

public class EclipseOdachiItem extends class_1792 {

    /**
     * Added to netherite's damage bonus of 4, which gives a damage modifier of 10.
     */
    private static final float EXTRA_DAMAGE = 6.0F;
    /**
     * Subtracted from the base attack speed of 4, which leaves exactly one attack per second.
     */
    private static final float ATTACK_SPEED = -3.0F;
    /**
     * Extra blocks of entity interaction range while the item is held in the main hand.
     */
    private static final double REACH_BONUS = 0.8D;
    /**
     * Flat knockback added on each hit.
     */
    private static final double KNOCKBACK_BONUS = 0.7D;

    public EclipseOdachiItem(class_1792.class_1793 settings) {
        // Zero damage and speed are passed to the sword settings because the modifier list set
        // afterwards replaces what those settings would add. Putting real values here would not
        // change the result.
        super(settings
                .method_66333(class_9886.field_52590, 0.0F, 0.0F)
                .method_57348(createAttributeModifiers()));
    }

    private static class_9285 createAttributeModifiers() {
        class_9285.class_9286 builder = class_9285.method_57480();
        // The material bonus is read at build time rather than hard-coded, so it follows whatever
        // the netherite material reports.
        float attackDamage = class_9886.field_52590.comp_2933() + EXTRA_DAMAGE;

        builder.method_57487(
            class_5134.field_23721,
            new class_1322(
                class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "eclipse_odachi_damage"),
                attackDamage,
                class_1322.class_1323.field_6328
            ),
            class_9274.field_49217
        );

        builder.method_57487(
            class_5134.field_23723,
            new class_1322(
                class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "eclipse_odachi_speed"),
                ATTACK_SPEED,
                class_1322.class_1323.field_6328
            ),
            class_9274.field_49217
        );

        builder.method_57487(
            class_5134.field_47759,
            new class_1322(
                class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "eclipse_odachi_reach"),
                REACH_BONUS,
                class_1322.class_1323.field_6328
            ),
            class_9274.field_49217
        );

        builder.method_57487(
            class_5134.field_23722,
            new class_1322(
                class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "eclipse_odachi_knockback"),
                KNOCKBACK_BONUS,
                class_1322.class_1323.field_6328
            ),
            class_9274.field_49217
        );

        return builder.method_57486();
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.light-rapier-netherite-rod-6nosqndp.eclipse_odachi.tooltip").method_27692(class_124.field_1064));
        textConsumer.accept(class_2561.method_43471("item.light-rapier-netherite-rod-6nosqndp.eclipse_odachi.tooltip2").method_27695(class_124.field_1068, class_124.field_1056));
    }
}
