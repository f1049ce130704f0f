/*
 * Binds a light core to the player when it is used from the off hand while the Light Rapier is in
 * the main hand. The client marks the player's UUID as bound locally, and the server performs the
 * binding and shows an action-bar confirmation. With the wrong main-hand item, the server only
 * shows a hint.
 */
package altatec.item;

import java.util.function.Consumer;

import altatec.LightRapierNetheriteRod;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class LightCoreItem extends class_1792 {

    public LightCoreItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only the off-hand use continues. A use from the main hand returns a pass result so the
        // game can fall through to other handling.
        if (hand != class_1268.field_5810) {
            return class_1269.field_5811;
        }

        class_1799 mainHand = user.method_6047();
        if (!mainHand.method_31574(LightRapierNetheriteRod.LIGHT_RAPIER_ITEM)) {
            // The hint is sent only from the server side, so it appears once, on the action bar
            // (overlay flag true).
            if (!world.field_9236) {
                user.method_7353(
                    class_2561.method_43470("Hold the Light Rapier in your main hand to bind the core.")
                        .method_27692(class_124.field_1054),
                    true
                );
            }
            // A success result is returned even on this failure path, so the item use counts as
            // handled.
            return class_1269.field_5812;
        }

        if (world.field_9236) {
            // The client sets its own bound flag right away for this player's UUID. The server
            // does its binding separately below.
            LightRapierNetheriteRod.setCoreBound(user.method_5667(), true);
        }

        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            // The server-side binding runs before the confirmation message, so the message follows
            // the bind.
            LightRapierNetheriteRod.bindLightCore(serverPlayer);
            user.method_7353(
                class_2561.method_43470("Light Core bound. Press R to toggle beam mode.")
                    .method_27692(class_124.field_1054),
                true
            );
        }

        return class_1269.field_5812;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.light-rapier-netherite-rod-6nosqndp.light_core.tooltip").method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43471("item.light-rapier-netherite-rod-6nosqndp.light_core.tooltip2").method_27695(class_124.field_1068, class_124.field_1056));
    }
}
