/*
 * Raises a damaging column a few blocks in front of the player. The point 3.5 blocks along the
 * look is dropped from feet height onto the first non-air block within 10 steps down. Each living
 * entity other than the player in a 2.6-wide, 3.2-tall box on that spot takes 6 damage and two
 * 45-tick effects. Particles and two sounds follow, and the pillar cooldown starts. If no ground
 * is found, the method returns before any damage, sound or cooldown.
 */
package altatec.ability;

import java.util.List;

import altatec.LightRapierNetheriteRod;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

public class FrostStaffHailPillarAbility {
    private static final double RANGE = 8.0D;
    private static final float DAMAGE = 6.0F;
    private static final int FREEZE_TICKS = 45;

    public static void perform(class_3222 player) {
        class_3218 world = player.method_51469();
        class_243 look = player.method_5828(1.0F).method_1029();
        // Only x and z of this point are used; the search starts at the player's feet height. For
        // example, a player at x = 0.5 looking straight along +x gives x = 4.0, so block column 4
        // is searched.
        class_243 start = player.method_19538().method_1019(look.method_1021(3.5D));

        class_2338 basePos = findGround(world, new class_2338(
                class_3532.method_15357(start.field_1352),
                class_3532.method_15357(player.method_23318()),
                class_3532.method_15357(start.field_1350)
        ));
        // With no ground in reach, nothing is damaged and triggerFrostStaffPillarCooldown is never
        // called.
        if (basePos == null) {
            return;
        }

        // center is the bottom centre of the block above the ground, raised 0.1.
        class_243 center = class_243.method_24955(basePos).method_1031(0.0D, 0.1D, 0.0D);
        // The box reaches 1.3 from center each way horizontally and from center up 3.2.
        class_238 area = new class_238(
                center.field_1352 - 1.3D,
                center.field_1351,
                center.field_1350 - 1.3D,
                center.field_1352 + 1.3D,
                center.field_1351 + 3.2D,
                center.field_1350 + 1.3D
        );

        List<class_1309> targets = world.method_8390(
                class_1309.class,
                area,
                entity -> entity.method_5805() && entity != player
        );
        // Both effects last 45 ticks, at amplifiers 5 and 1.
        for (class_1309 target : targets) {
            target.method_64397(world, world.method_48963().method_48802(player), DAMAGE);
            target.method_6092(new class_1293(class_1294.field_5909, FREEZE_TICKS, 5, false, true, true));
            target.method_6092(new class_1293(class_1294.field_5901, FREEZE_TICKS, 1, false, true, true));
        }

        spawnHailParticles(world, center);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15081, class_3419.field_15248, 0.7F, 1.2F);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                LightRapierNetheriteRod.MOVES_AND_ITEMS_SFX, class_3419.field_15248, 0.85F, 1.05F);

        LightRapierNetheriteRod.triggerFrostStaffPillarCooldown(player);
    }

    /**
     * Checks at most 10 positions going down, start included, and returns the position just above
     * the first non-air block, or null. With feet at y = 64 on a floor at 63, 64 is air and 63 is
     * not, so the result is 64. A non-air block at start itself returns start + 1.
     */
    private static class_2338 findGround(class_3218 world, class_2338 start) {
        class_2338.class_2339 cursor = start.method_25503();
        for (int i = 0; i < 10; i++) {
            if (!world.method_8320(cursor).method_26215()) {
                return cursor.method_10084();
            }
            cursor.method_10100(0, -1, 0);
        }
        return null;
    }

    private static void spawnHailParticles(class_3218 world, class_243 center) {
        // The angle step is pi/10, so 20 points at radius 1.1 make exactly one full circle.
        for (int i = 0; i < 20; i++) {
            double angle = i * (Math.PI / 10.0D);
            double radius = 1.1D;
            double x = center.field_1352 + Math.cos(angle) * radius;
            double z = center.field_1350 + Math.sin(angle) * radius;
            world.method_65096(class_2398.field_28013, x, center.field_1351 + 0.15D, z,
                    2, 0.05D, 0.15D, 0.05D, 0.02D);
            world.method_65096(class_2398.field_11230, x, center.field_1351 + 0.15D, z,
                    1, 0.05D, 0.1D, 0.05D, 0.01D);
        }

        // 14 levels spaced 0.18 apart reach 13 * 0.18 = 2.34 above center.
        for (int y = 0; y < 14; y++) {
            double height = y * 0.18D;
            world.method_65096(class_2398.field_28013, center.field_1352, center.field_1351 + height, center.field_1350,
                    6, 0.45D, 0.1D, 0.45D, 0.03D);
            world.method_65096(class_2398.field_11230, center.field_1352, center.field_1351 + height, center.field_1350,
                    2, 0.2D, 0.1D, 0.2D, 0.02D);
        }
        world.method_65096(class_2398.field_11204, center.field_1352, center.field_1351 + 0.2D, center.field_1350,
                14, 0.5D, 0.2D, 0.5D, 0.02D);
    }
}
