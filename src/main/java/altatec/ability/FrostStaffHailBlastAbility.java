/*
 * Fires a 14-block frost shot from the player's eyes. A block raycast shortens the path, then an
 * entity raycast over that shortened segment picks a living target other than the player. That
 * target takes 10 damage and two 60-tick status effects. Particles and placed blocks appear at the
 * impact point, which is the entity, the block hit, or the empty end of the range. Visuals, blocks
 * and sounds run only for a server world, while the cooldown is triggered in every case.
 */
package altatec.ability;

import java.util.function.Predicate;

import altatec.LightRapierNetheriteRod;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2488;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class FrostStaffHailBlastAbility {
    private static final double RANGE = 14.0D;
    private static final float DAMAGE = 10.0F;
    private static final int FREEZE_TICKS = 60;

    public static void perform(class_3222 player) {
        class_1937 world = player.method_37908();
        class_243 start = player.method_5836(1.0F);
        class_243 look = player.method_5828(1.0F);
        // end is 14 blocks along the look from the eye position.
        class_243 end = start.method_1019(look.method_1021(RANGE));

        // The entity raycast only considers entities inside the player's box swept 14 blocks along
        // the look and grown 1.2 on every side.
        class_238 box = player.method_5829().method_18804(look.method_1021(RANGE)).method_1014(1.2D);
        Predicate<class_1297> predicate = entity ->
                entity instanceof class_1309 living && living.method_5805() && entity != player;

        // The default is the full-range end, so a miss still places its effects 14 blocks out.
        class_243 hitPos = end;
        // The block raycast runs from the eyes to end, with the player as the context entity and
        // the shape and fluid modes taken from class_3959.
        class_3965 blockHit = world.method_17742(new class_3959(
                start,
                end,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player
        ));
        // Any other result type leaves hitPos at end. A block hit also ends the entity search, so
        // nothing behind a wall is hit.
        if (blockHit.method_17783() == class_239.class_240.field_1332) {
            hitPos = blockHit.method_17784();
        }
        // The entity search runs only up to hitPos, with a zero margin, and returns null when
        // nothing matches the predicate.
        class_3966 hit = class_1675.method_37226(world, player, start, hitPos, box, predicate, 0.0F);

        class_1309 hitTarget = null;
        // On an entity hit, hitPos moves to the hit point on that entity so particles and blocks
        // centre there.
        if (hit != null && hit.method_17782() instanceof class_1309 target) {
            hitTarget = target;
            hitPos = hit.method_17784();
        }

        if (hitTarget != null) {
            hitTarget.method_64397(
                    (class_3218) world,
                    world.method_48963().method_48802(player),
                    DAMAGE
            );
            // Both effects last 60 ticks, at amplifiers 7 and 2.
            hitTarget.method_6092(new class_1293(class_1294.field_5909, FREEZE_TICKS, 7, false, true, true));
            hitTarget.method_6092(new class_1293(class_1294.field_5901, FREEZE_TICKS, 2, false, true, true));
        }

        if (world instanceof class_3218 serverWorld) {
            spawnBlastParticles(serverWorld, hitPos);
            spawnSnowCrater(serverWorld, hitPos);
            // The first sound goes through method_60511, the second through method_43128 with the
            // shared MOVES_AND_ITEMS_SFX.
            serverWorld.method_60511(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14896, class_3419.field_15248, 0.7F, 1.5F);
            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    LightRapierNetheriteRod.MOVES_AND_ITEMS_SFX, class_3419.field_15248, 0.85F, 0.95F);
        }

        LightRapierNetheriteRod.triggerFrostStaffHailBlastCooldown(player);
    }

    private static void spawnBlastParticles(class_3218 world, class_243 hitPos) {
        world.method_65096(class_2398.field_28013, hitPos.field_1352, hitPos.field_1351 + 0.2D, hitPos.field_1350,
                24, 0.35D, 0.25D, 0.35D, 0.06D);
        world.method_65096(class_2398.field_11230, hitPos.field_1352, hitPos.field_1351 + 0.2D, hitPos.field_1350,
                14, 0.3D, 0.2D, 0.3D, 0.05D);
        world.method_65096(class_2398.field_11204, hitPos.field_1352, hitPos.field_1351 + 0.1D, hitPos.field_1350,
                10, 0.4D, 0.1D, 0.4D, 0.03D);
        // The last burst is a single particle with zero spread and speed, marking the exact impact
        // point.
        world.method_65096(class_2398.field_11236, hitPos.field_1352, hitPos.field_1351 + 0.1D, hitPos.field_1350,
                1, 0.0D, 0.0D, 0.0D, 0.0D);
    }

    private static void spawnSnowCrater(class_3218 world, class_243 hitPos) {
        // Blocks are changed on the 3x3 square at the level of hitPos's block and on the
        // neighbours one level up.
        class_2338 center = class_2338.method_49638(hitPos);
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                class_2338 pos = center.method_10069(x, 0, z);
                class_2338 below = pos.method_10074();
                // Columns over an air block are skipped, so nothing is placed without support.
                if (world.method_8320(below).method_26215()) {
                    continue;
                }
                // Air gets the default state of field_10477. An existing class_2488 block gains 2
                // layers capped at 8, so 7 becomes 8 and 8 is left alone; any other block is
                // untouched.
                if (world.method_8320(pos).method_26215()) {
                    world.method_8501(pos, class_2246.field_10477.method_9564());
                } else if (world.method_8320(pos).method_26204() instanceof class_2488) {
                    int layers = world.method_8320(pos).method_11654(class_2488.field_11518);
                    if (layers < 8) {
                        world.method_8501(pos, world.method_8320(pos)
                                .method_11657(class_2488.field_11518, Math.min(8, layers + 2)));
                    }
                }
            }
        }

        // The rim uses the neighbours of the block above center in each direction of field_11062.
        // These are filled only when they are air, with no check for support below.
        class_2338 rim = center.method_10084();
        for (class_2350 direction : class_2350.class_2353.field_11062) {
            class_2338 edge = rim.method_10093(direction);
            if (world.method_8320(edge).method_26215()) {
                world.method_8501(edge, class_2246.field_10477.method_9564());
            }
        }
    }
}
