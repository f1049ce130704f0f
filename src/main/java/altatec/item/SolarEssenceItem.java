/*
 * Item type that hands its settings straight to the parent and overrides two per-stack hooks: a
 * boolean query it answers true for every stack, and a tooltip builder that appends two fixed
 * lines.
 */
package altatec.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class SolarEssenceItem extends class_1792 {
    public SolarEssenceItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true; // always has a glint
    }

    /**
     * Stack, context, display component and type are ignored, so every stack gets the same two
     * lines in this order.
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.light-rapier-netherite-rod-6nosqndp.solar_essence.tooltip").method_27692(class_124.field_1065));
        textConsumer.accept(class_2561.method_43471("item.light-rapier-netherite-rod-6nosqndp.solar_essence.tooltip2").method_27695(class_124.field_1068, class_124.field_1056));
    }
}
