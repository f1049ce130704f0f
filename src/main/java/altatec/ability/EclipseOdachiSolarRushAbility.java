/*
 * Performs a short dash-and-slash for a server player. The player is pushed along the look
 * direction, and each living entity other than the player inside a box swept 4 blocks ahead is
 * damaged and knocked upward, unless it lies level with or behind the player. Damage starts at 9
 * and passes through the solar helper and then the eclipse helper of LightRapierNetheriteRod.
 * Afterwards a particle trail and two sounds play and the rush cooldown starts; the eclipse state
 * also picks the particle set.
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

public class EclipseOdachiSolarRushAbility {
    private static final double RUSH_DISTANCE = 4.0D;
    private static final float SLASH_DAMAGE = 9.0F;

    public static void perform(class_3222 player) {
        class_3218 world = player.method_51469();
        class_243 look = player.method_5828(1.0F).method_1029();

        // Only the horizontal look components are scaled, by 1.8, plus a fixed 0.08 lift, so
        // looking steeply up or down gives a short dash. The flag set after the push follows the
        // same pattern used on each knocked target.
        player.method_5762(look.field_1352 * 1.8D, 0.08D, look.field_1350 * 1.8D);
        player.field_6007 = true;

        // start sits 0.9 above the feet, and end lies 4 blocks along the normalized look; both
        // only feed the particle trail.
        class_243 start = player.method_19538().method_1031(0.0D, 0.9D, 0.0D);
        class_243 end = start.method_1019(look.method_1021(RUSH_DISTANCE));
        // The player's box is stretched 4 blocks along the look and grown 1.1 horizontally and 1.0
        // vertically, so targets slightly off the line are still caught.
        class_238 box = player.method_5829().method_18804(look.method_1021(RUSH_DISTANCE)).method_1009(1.1D, 1.0D, 1.1D);
        List<class_1309> targets = world.method_8390(
                class_1309.class,
                box,
                entity -> entity.method_5805() && entity != player
        );

        for (class_1309 target : targets) {
            class_243 toTarget = target.method_19538().method_1020(player.method_19538());
            // The dot product of the feet-to-feet offset with the unit look is the distance ahead
            // along the look. Entities the grown box still includes beside or behind the player
            // score under 0.2 and are skipped; a target 3 blocks straight ahead scores 3 and is
            // hit.
            if (toTarget.method_1026(look) < 0.2D) {
                continue;
            }
            // The solar modifier is applied to the base 9 first and the eclipse modifier to that
            // result, recomputed for each target.
            float damage = LightRapierNetheriteRod.applyEclipseEssenceDamage(
                    player,
                    LightRapierNetheriteRod.applySolarEssenceDamage(player, SLASH_DAMAGE)
            );
            target.method_64397(world, world.method_48963().method_48802(player), damage);
            target.method_5762(look.field_1352 * 0.4D, 0.85D, look.field_1350 * 0.4D);
            target.field_6007 = true;
        }

        // Essence state is read after all damage is dealt and only chooses visuals.
        boolean eclipseActive = LightRapierNetheriteRod.isEclipseEssenceActive(player);
        spawnSolarParticles(world, start, end, eclipseActive);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14706, class_3419.field_15248, 0.8F, 1.1F);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                LightRapierNetheriteRod.MOVES_AND_ITEMS_SFX, class_3419.field_15248, 0.85F, 1.05F);

        // The cooldown starts even when the target list was empty.
        LightRapierNetheriteRod.triggerEclipseOdachiRushCooldown(player);
    }

    private static void spawnSolarParticles(class_3218 world, class_243 start, class_243 end, boolean eclipseActive) {
        class_243 dir = end.method_1020(start).method_1029();
        // t = i / 11 places 12 points from start (i = 0) to exactly 4 blocks out (i = 11), each
        // getting 2 plus 1 particles of the chosen set.
        for (int i = 0; i < 12; i++) {
            double t = i / 11.0D;
            class_243 pos = start.method_1019(dir.method_1021(RUSH_DISTANCE * t));
            if (eclipseActive) {
                world.method_65096(class_2398.field_11249, pos.field_1352, pos.field_1351, pos.field_1350,
                        2, 0.02D, 0.02D, 0.02D, 0.01D);
                world.method_65096(class_2398.field_11251, pos.field_1352, pos.field_1351, pos.field_1350,
                        1, 0.01D, 0.01D, 0.01D, 0.01D);
            } else {
                world.method_65096(class_2398.field_11240, pos.field_1352, pos.field_1351, pos.field_1350,
                        2, 0.02D, 0.02D, 0.02D, 0.01D);
                world.method_65096(class_2398.field_11248, pos.field_1352, pos.field_1351, pos.field_1350,
                        1, 0.01D, 0.01D, 0.01D, 0.01D);
            }
        }
        // A larger burst at end, raised 0.4; only the eclipse branch adds a second particle type,
        // raised 0.5.
        if (eclipseActive) {
            world.method_65096(class_2398.field_11249, end.field_1352, end.field_1351 + 0.4D, end.field_1350,
                    12, 0.25D, 0.3D, 0.25D, 0.02D);
            world.method_65096(class_2398.field_11216, end.field_1352, end.field_1351 + 0.5D, end.field_1350,
                    8, 0.18D, 0.22D, 0.18D, 0.01D);
        } else {
            world.method_65096(class_2398.field_11240, end.field_1352, end.field_1351 + 0.4D, end.field_1350,
                    12, 0.25D, 0.3D, 0.25D, 0.02D);
        }
    }
}
