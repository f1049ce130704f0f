/*
 * Performs the air spear's thrust on the server: the first living entity within 4.2 blocks of the
 * eye along the look takes rune-scaled damage and a small knockback. Particles trace the thrust
 * line and burst around the player, and two sounds play. The player is then pushed backward and
 * the cooldown starts, hit or miss.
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

public class AirSpearThrustAbility {
    private static final double THRUST_RANGE = 4.2;
    private static final float THRUST_DAMAGE = 10.0f;
    private static final double THRUST_KNOCKBACK = 0.6;

    public static void perform(class_3222 player) {
        class_1937 world = player.method_37908();
        class_243 start = player.method_5836(1.0f);
        class_243 look = player.method_5828(1.0f);
        class_243 end = start.method_1019(look.method_1021(THRUST_RANGE));

        // The search box is the player's bounds swept 4.2 blocks along the look and grown 1.0 on
        // each side, tighter than the slash's 1.2.
        class_238 box = player.method_5829()
            .method_18804(look.method_1021(THRUST_RANGE))
            .method_1014(1.0);

        Predicate<class_1297> predicate = (entity) -> entity instanceof class_1309 && entity.method_5805() && entity != player;

        class_3966 hit = class_1675.method_37226(world, player, start, end, box, predicate, 0.0f);
        if (hit != null) {
            if (hit.method_17782() instanceof class_1309 target) {
                float damage = LightRapierNetheriteRod.applyAirRuneDamage(player, THRUST_DAMAGE);
                target.method_64397((class_3218) world, world.method_48963().method_48802(player), damage);
                class_243 dir = player.method_19538().method_1020(target.method_19538()).method_1029();
                double knockback = LightRapierNetheriteRod.applyAirRuneKnockback(player, THRUST_KNOCKBACK, false);
                target.method_6005(knockback, dir.field_1352, dir.field_1350);
            }
        }

        if (world instanceof class_3218 serverWorld) {
            // Normalizing end minus start makes the particle line span exactly THRUST_RANGE, even
            // though look itself is not normalized here.
            class_243 dir = end.method_1020(start).method_1029();
            for (int i = 0; i < 14; i++) {
                // 14 points with t = i / 13: i = 0 sits at the eye, i = 13 at the full 4.2 blocks,
                // about 0.32 apart.
                double t = i / 13.0;
                class_243 pos = start.method_1019(dir.method_1021(THRUST_RANGE * t));
                serverWorld.method_65096(class_2398.field_11204, pos.field_1352, pos.field_1351, pos.field_1350,
                        1, 0.03, 0.03, 0.03, 0.01);
                serverWorld.method_65096(class_2398.field_23956, pos.field_1352, pos.field_1351, pos.field_1350,
                        1, 0.02, 0.02, 0.02, 0.01);
            }
            // Twelve particles around the player's body, 0.8 above the feet, spread wider across
            // than upward.
            serverWorld.method_65096(class_2398.field_11204, player.method_23317(), player.method_23318() + 0.8, player.method_23321(),
                    12, 0.4, 0.2, 0.4, 0.02);
            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14999, class_3419.field_15248, 0.8f, 1.1f);
            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    LightRapierNetheriteRod.MOVES_AND_ITEMS_SFX, class_3419.field_15248, 0.85f, 1.05f);
        }

        // Recoil opposite the horizontal look, 2.4 times its x and z plus a fixed 0.15 lift;
        // looking straight along +x adds (-2.4, 0.15, 0), while looking straight down leaves
        // little but the lift.
        player.method_5762(-look.field_1352 * 2.4, 0.15, -look.field_1350 * 2.4);
        // Flags the velocity as changed so the recoil is sent to the player's client.
        player.field_6007 = true;
        LightRapierNetheriteRod.triggerAirSpearThrustCooldown(player);
    }
}
