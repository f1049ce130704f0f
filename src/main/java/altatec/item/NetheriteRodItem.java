/*
 * A plain item with the glint turned off, a default stack of one plain copy, and two translated
 * tooltip lines.
 */
package altatec.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class NetheriteRodItem extends class_1792 {

    public NetheriteRodItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // False for every stack, so this item does not glint even when enchanted.
        return false;
    }

    @Override
    public class_1799 method_7854() {
        // Returns a new single-item stack each call, so callers can modify it freely.
        return new class_1799(this);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.light-rapier-netherite-rod-6nosqndp.netherite_rod.tooltip").method_27692(class_124.field_1063));
        // This second line uses a different format pair from most of the other items' second
        // tooltip lines, though it still applies two codes together.
        textConsumer.accept(class_2561.method_43471("item.light-rapier-netherite-rod-6nosqndp.netherite_rod.tooltip2").method_27695(class_124.field_1080, class_124.field_1056));
    }
}
