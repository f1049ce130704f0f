/*
 * Defines a netherite-tier sword whose damage and speed go straight into the standard sword
 * settings, with no custom modifier list. It always glints and adds two translated tooltip lines.
 */
package altatec.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_9886;

public class FrostIceSwordItem extends class_1792 {

    private static final float EXTRA_DAMAGE = 4.5F;
    private static final float ATTACK_SPEED = -1.5F;

    public FrostIceSwordItem(class_1792.class_1793 settings) {
        // The sword settings add the material bonus themselves, so the damage modifier is 4.5 + 4
        // = 8.5. The speed is -1.5 from the base of 4, which gives 2.5 attacks per second.
        super(settings
                .method_66333(class_9886.field_52590, EXTRA_DAMAGE, ATTACK_SPEED));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.light-rapier-netherite-rod-6nosqndp.frost_ice_sword.tooltip").method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43471("item.light-rapier-netherite-rod-6nosqndp.frost_ice_sword.tooltip2").method_27695(class_124.field_1068, class_124.field_1056));
    }
}
