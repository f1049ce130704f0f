/*
 * Performs the air spear's wind slash on the server. A ray six blocks along the player's look
 * finds the first living entity other than the player, and that entity takes rune-scaled damage
 * and knockback. Two sounds play, a particle line traces the ray, then the cooldown starts,
 * whether or not anything was hit.
 */
package altatec.ability;

import java.util.function.Predicate;

import altatec.LightRapierNetheriteRod;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3966;

public class AirSpearSlashAbility {
    private static final double SLASH_RANGE = 6.0;
    private static final float BASE_DAMAGE = 12.5f;
    private static final double KNOCKBACK = 1.2;

    public static void perform(class_3222 player) {
        class_1937 world = player.method_37908();
        class_243 start = player.method_5836(1.0f);
        // Normalized so that scaling by SLASH_RANGE puts end exactly six blocks from the eye
        // point.
        class_243 look = player.method_5828(1.0f).method_1029();
        class_243 end = start.method_1019(look.method_1021(SLASH_RANGE));

        // The entity search is limited to the player's bounds swept six blocks along the look and
        // grown 1.2 on every side; an entity outside this box is never hit, even if it touches the
        // ray.
        class_238 box = player.method_5829()
            .method_18804(look.method_1021(SLASH_RANGE))
            .method_1014(1.2);

        Predicate<class_1297> predicate = (entity) -> entity instanceof class_1309 && entity.method_5805() && entity != player;

        // Null when no entity passing the predicate lies on the ray segment, in which case only
        // the effects and cooldown below run.
        class_3966 hit = class_1675.method_37226(world, player, start, end, box, predicate, 0.0f);
        if (hit != null) {
            if (hit.method_17782() instanceof class_1309 target) {
                float damage = LightRapierNetheriteRod.applyAirRuneDamage(player, BASE_DAMAGE);
                target.method_64397((class_3218)world, world.method_48963().method_48802(player), damage);
                // dir runs from the target back to the player, and only its x and z reach the
                // knockback call, so a height difference does not change the push.
                class_243 dir = player.method_19538().method_1020(target.method_19538()).method_1029();
                double knockback = LightRapierNetheriteRod.applyAirRuneKnockback(player, KNOCKBACK, true);
                target.method_6005(knockback, dir.field_1352, dir.field_1350);
            }
        }

        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14706, class_3419.field_15248, 0.8f, 1.0f);
            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                LightRapierNetheriteRod.MOVES_AND_ITEMS_SFX, class_3419.field_15248, 0.85f, 1.1f);
        }

        if (world instanceof class_3218 serverWorld) {
            for (int i = 0; i < 18; i++) {
                // t runs from 0 to 1 inclusive over 18 points, so i = 0 lands on the eye point and
                // i = 17 at the full 6 blocks.
                double t = i / 17.0;
                class_243 pos = start.method_1019(look.method_1021(SLASH_RANGE * t));
                serverWorld.method_65096(class_2398.field_11204, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0.06, 0.06, 0.06, 0.01);
                serverWorld.method_65096(class_2398.field_23956, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0.04, 0.04, 0.04, 0.01);
            }
        }

        // Reached on a miss too, so a slash that hits nothing still costs the cooldown.
        LightRapierNetheriteRod.triggerAirSpearSlashCooldown(player);
    }
}
