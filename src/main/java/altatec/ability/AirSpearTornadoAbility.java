/*
 * Runs the air spear's tornado as a timed area effect. start places its center three blocks ahead
 * of the player and hands it to LightRapierNetheriteRod with an end tick 80 ticks away. It then
 * starts the cooldown and plays the cast sounds. tick handles one pass: it drags living entities
 * in the area toward the center, deals periodic damage and draws a rising spiral. On the pass
 * where the end tick is reached, it flings every target outward and asks LightRapierNetheriteRod
 * to drop the tornado.
 */
package altatec.ability;

import java.util.List;

import altatec.LightRapierNetheriteRod;

import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class AirSpearTornadoAbility {
    private static final float DAMAGE_PER_SECOND = 3.5f;
    private static final int DURATION_TICKS = 80;
    private static final double PULL_STRENGTH = 0.06;
    private static final double LAUNCH_STRENGTH = 1.6;

    public static void start(class_3222 player) {
        class_3218 world = player.method_51469();
        class_243 look = player.method_5828(1.0f).method_1029();
        // Measured from the player's position rather than the eye; the look is normalized, so the
        // center sits 3 blocks out along it and rises when the player looks up.
        class_243 origin = player.method_19538().method_1019(look.method_1021(3.0));
        origin = origin.method_1031(0, 0.1, 0);

        LightRapierNetheriteRod.startTornado(player, origin, world.method_8510() + DURATION_TICKS);
        LightRapierNetheriteRod.triggerAirSpearTornadoCooldown(player);

        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14706, class_3419.field_15248, 0.7f, 0.9f);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            LightRapierNetheriteRod.MOVES_AND_ITEMS_SFX, class_3419.field_15248, 0.85f, 0.95f);
    }

    public static void tick(class_3218 world, class_3222 owner, class_243 origin, long endTick) {
        long now = world.method_8510();
        // Using >= lets a pass that arrives after the end tick still finish the tornado.
        boolean shouldEnd = now >= endTick;

        // The area is 6 by 6 across, centered on the origin, and reaches from 1 block below it to
        // 4 above.
        class_238 area = new class_238(
                origin.field_1352 - 3.0,
                origin.field_1351 - 1.0,
                origin.field_1350 - 3.0,
                origin.field_1352 + 3.0,
                origin.field_1351 + 4.0,
                origin.field_1350 + 3.0);

        List<class_1309> targets = world.method_8390(class_1309.class, area,
            entity -> entity.method_5805() && entity != owner);

        for (class_1309 target : targets) {
            // Horizontal only: the pull never changes a target's height beyond the fixed 0.02 lift
            // below.
            class_243 toCenter = new class_243(
                    origin.field_1352 - target.method_23317(),
                    0,
                    origin.field_1350 - target.method_23321());
            class_243 pull = toCenter.method_1029().method_1021(PULL_STRENGTH);
            // Each pass adds the same 0.06 toward the center whatever the distance, so far targets
            // drift in as fast as near ones.
            target.method_5762(pull.field_1352, 0.02, pull.field_1350);

            // Hits every 10 ticks, counted back from endTick, once the hurt immunity of the last hit
            // has worn off: a hit inside it would be ignored. Each is half the per-second damage,
            // 3.5 / 2 = 1.75 before the rune scaling, nine hits from the cast to the final pass.
            if ((endTick - now) % 10 == 0) {
                float damage = LightRapierNetheriteRod.applyAirRuneDamage(owner, DAMAGE_PER_SECOND / 2.0f);
                target.method_64397(world, world.method_48963().method_48802(owner), damage);
            }

            // On the final pass the launch is added on top of that pass's pull; it pushes outward
            // from the center by the rune-scaled 1.6, with a 0.25 lift.
            if (shouldEnd) {
                class_243 away = target.method_19538().method_1020(origin).method_1029();
                double launch = LightRapierNetheriteRod.applyAirRuneKnockback(owner, LAUNCH_STRENGTH, false);
                target.method_5762(away.field_1352 * launch, 0.25, away.field_1350 * launch);
                target.field_6007 = true;
            }
        }

        // Spiral of 14 particle pairs: each pass turns it 0.3 radians and each step adds 0.45
        // radians, while the radius grows from 0.6 to 2.16 and the height to 1.95 above the
        // origin.
        for (int i = 0; i < 14; i++) {
            double angle = now * 0.3 + i * 0.45;
            double radius = 0.6 + i * 0.12;
            double x = origin.field_1352 + Math.cos(angle) * radius;
            double z = origin.field_1350 + Math.sin(angle) * radius;
            double y = origin.field_1351 + i * 0.15;
            world.method_65096(class_2398.field_11204, x, y, z, 1, 0.03, 0.03, 0.03, 0.0);
            world.method_65096(class_2398.field_23956, x, y, z, 1, 0.02, 0.02, 0.02, 0.0);
        }
        // Timed from absolute world time, unlike the damage, so the sound and the hits need not
        // fall on the same passes.
        if (now % 10 == 0) {
            world.method_43128(null, origin.field_1352, origin.field_1351, origin.field_1350,
                    class_3417.field_14869, class_3419.field_15248, 0.4f, 0.6f);
        }
        // Removed only after the launch loop above, so the final pass still finds and flings every
        // target.
        if (shouldEnd) {
            LightRapierNetheriteRod.endTornado(owner.method_5667());
        }
    }
}
