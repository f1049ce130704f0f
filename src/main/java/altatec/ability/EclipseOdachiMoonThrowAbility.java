/*
 * Performs the eclipse odachi's moon throw on the server in one call. It walks 28 points around a
 * circle of radius 5 about the player at chest height, spawning particles and searching a small
 * cube at each point. Every living entity caught anywhere on the circle, except the player, is
 * damaged and pushed once, with damage scaled by the lunar helper and then the eclipse essence
 * helper. Sounds and the cooldown follow, whether or not anything was hit.
 */
package altatec.ability;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import altatec.LightRapierNetheriteRod;

import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class EclipseOdachiMoonThrowAbility {
    private static final float DAMAGE = 12.0f;
    private static final int ARC_POINTS = 28;
    private static final double CURVE_RADIUS = 5.0;

    public static void perform(class_3222 player) {
        class_3218 world = player.method_51469();
        class_243 forward = player.method_5828(1.0f).method_1029();
        // Horizontal vector perpendicular to forward: forward (1, 0, 0) gives (0, 0, 1).
        class_243 left = new class_243(-forward.field_1350, 0, forward.field_1352).method_1029();
        class_243 origin = player.method_19538().method_1031(0, 1.1, 0);

        // Entity ids already struck; this keeps each target to one hit, although neighbouring
        // cubes overlap and the last point repeats the first.
        Set<Integer> hitEntities = new HashSet<>();

        for (int point = 0; point < ARC_POINTS; point++) {
            // Runs from 0 to 1 inclusive: point 0 gives 0 and point 27 gives 1, so the loop closes
            // where it began.
            double progress = point / (double) (ARC_POINTS - 1);
            double angle = Math.PI * 2 * progress;
            // sin goes forward and cos goes sideways, so the circle is centered on the player:
            // point 0 sits 5 blocks along the side vector, angle π/2 gives 5 ahead and angle π
            // gives 5 to the opposite side.
            double offsetForward = CURVE_RADIUS * Math.sin(angle);
            double offsetSide = CURVE_RADIUS * Math.cos(angle);
            class_243 pos = origin.method_1019(forward.method_1021(offsetForward))
                    .method_1019(left.method_1021(offsetSide));

            spawnMoonParticles(world, pos, player);

            // A 2.4-block cube around each point; neighbouring points are about 1.16 apart (31.4
            // around over 27 steps), so the cubes overlap and leave no gaps along the circle.
            class_238 hitBox = new class_238(
                    pos.field_1352 - 1.2,
                    pos.field_1351 - 1.2,
                    pos.field_1350 - 1.2,
                    pos.field_1352 + 1.2,
                    pos.field_1351 + 1.2,
                    pos.field_1350 + 1.2);

            List<class_1309> targets = world.method_8390(class_1309.class, hitBox,
                entity -> entity.method_5805() && entity != player);
            for (class_1309 target : targets) {
                if (hitEntities.add(target.method_5628())) {
                    // Lunar scaling is applied first, and its result is passed to the eclipse
                    // scaling.
                    float damage = LightRapierNetheriteRod.applyEclipseEssenceDamage(player,
                        LightRapierNetheriteRod.applyLunarEssenceDamage(player, DAMAGE));
                    target.method_64397(world, world.method_48963().method_48802(player), damage);
                    class_243 push = player.method_19538().method_1020(target.method_19538()).method_1029();
                    // Fixed 0.6 knockback using the same target-to-player direction as the spear
                    // abilities, not scaled by either essence.
                    target.method_6005(0.6, push.field_1352, push.field_1350);
                }
            }
        }

        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_14757, class_3419.field_15248, 0.7f, 1.3f);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            LightRapierNetheriteRod.MOVES_AND_ITEMS_SFX, class_3419.field_15248, 0.85f, 1.0f);

        LightRapierNetheriteRod.triggerEclipseOdachiMoonCooldown(player);
    }

    /**
     * The particle pair is chosen by whether eclipse essence is active; either way each point gets
     * three particles, 84 over the 28 points.
     */
    private static void spawnMoonParticles(class_3218 world, class_243 pos, class_3222 player) {
        if (LightRapierNetheriteRod.isEclipseEssenceActive(player)) {
            world.method_65096(class_2398.field_11249, pos.field_1352, pos.field_1351, pos.field_1350, 2, 0.05, 0.05, 0.05, 0.01);
            world.method_65096(class_2398.field_11216, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0.02, 0.02, 0.02, 0.01);
        } else {
            world.method_65096(class_2398.field_22246, pos.field_1352, pos.field_1351, pos.field_1350, 2, 0.05, 0.05, 0.05, 0.01);
            world.method_65096(class_2398.field_11207, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0.02, 0.02, 0.02, 0.01);
        }
    }
}
