/*
 * A plain item that always glints and adds two translated tooltip lines, the first with one format
 * code and the second with two.
 */
package altatec.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class GreaterWindRuneItem extends class_1792 {

    public GreaterWindRuneItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // True for every stack, so the glint shows even without enchantments.
        return true;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Both lines are translation keys rather than literal text, so the wording lives in the
        // language files.
        textConsumer.accept(class_2561.method_43471("item.light-rapier-netherite-rod-6nosqndp.greater_wind_rune.tooltip").method_27692(class_124.field_1060));
        textConsumer.accept(class_2561.method_43471("item.light-rapier-netherite-rod-6nosqndp.greater_wind_rune.tooltip2").method_27695(class_124.field_1068, class_124.field_1056));
    }
}
