/*
 * Raises a pillar 3 blocks ahead of the player, on ground found within 8 steps down from feet
 * height. Each living entity other than the player in a 2.4-wide, 4-tall box on that spot takes 10
 * damage, one 20-tick effect at amplifier 4, and a straight upward push. Particles and two sounds
 * follow, and the same triggerFrostStaffPillarCooldown used by FrostStaffHailPillarAbility is
 * called. Without ground, it returns early with no damage, sound or cooldown.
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

public class FrostStaffPillarAbility {
    private static final double RANGE = 6.0D;
    private static final float DAMAGE = 10.0F;
    private static final int STUN_TICKS = 20;

    public static void perform(class_3222 player) {
        class_3218 world = player.method_51469();
        class_243 look = player.method_5828(1.0F).method_1029();
        // Only x and z of this point are used; y comes from the player's feet.
        class_243 start = player.method_19538().method_1019(look.method_1021(3.0D));

        class_2338 basePos = findGround(world, new class_2338(
                class_3532.method_15357(start.field_1352),
                class_3532.method_15357(player.method_23318()),
                class_3532.method_15357(start.field_1350)
        ));
        if (basePos == null) {
            return;
        }

        class_243 center = class_243.method_24955(basePos).method_1031(0.0D, 0.1D, 0.0D);
        // The box reaches 1.2 from center each way horizontally and 4.0 up from center.
        class_238 area = new class_238(
                center.field_1352 - 1.2D,
                center.field_1351,
                center.field_1350 - 1.2D,
                center.field_1352 + 1.2D,
                center.field_1351 + 4.0D,
                center.field_1350 + 1.2D
        );

        List<class_1309> targets = world.method_8390(
                class_1309.class,
                area,
                entity -> entity.method_5805() && entity != player
        );
        for (class_1309 target : targets) {
            target.method_64397(world, world.method_48963().method_48802(player), DAMAGE);
            target.method_6092(new class_1293(class_1294.field_5909, STUN_TICKS, 4, false, true, true));
            // The push of 0.9 is purely vertical; the flag then marks the changed motion, as in
            // the other abilities.
            target.method_5762(0.0D, 0.9D, 0.0D);
            target.field_6007 = true;
        }

        spawnPillarParticles(world, center);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15081, class_3419.field_15248, 0.7F, 1.1F);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                LightRapierNetheriteRod.MOVES_AND_ITEMS_SFX, class_3419.field_15248, 0.8F, 1.0F);

        LightRapierNetheriteRod.triggerFrostStaffPillarCooldown(player);
    }

    /**
     * Checks positions start through start - 7 and returns the position above the first non-air
     * block, or null. Ground exactly 8 below start is therefore out of reach.
     */
    private static class_2338 findGround(class_3218 world, class_2338 start) {
        class_2338.class_2339 cursor = start.method_25503();
        for (int i = 0; i < 8; i++) {
            if (!world.method_8320(cursor).method_26215()) {
                return cursor.method_10084();
            }
            cursor.method_10100(0, -1, 0);
        }
        return null;
    }

    private static void spawnPillarParticles(class_3218 world, class_243 center) {
        // The angle step is pi/8, so 16 points at radius 0.8 make one full circle.
        for (int i = 0; i < 16; i++) {
            double angle = i * (Math.PI / 8.0D);
            double radius = 0.8D;
            double x = center.field_1352 + Math.cos(angle) * radius;
            double z = center.field_1350 + Math.sin(angle) * radius;
            world.method_65096(class_2398.field_28013, x, center.field_1351 + 0.2D, z,
                    2, 0.02D, 0.10D, 0.02D, 0.01D);
            world.method_65096(class_2398.field_11230, x, center.field_1351 + 0.2D, z,
                    1, 0.02D, 0.05D, 0.02D, 0.01D);
        }
        // 16 levels spaced 0.22 apart reach 15 * 0.22 = 3.3 above center.
        for (int y = 0; y < 16; y++) {
            double height = y * 0.22D;
            world.method_65096(class_2398.field_28013, center.field_1352, center.field_1351 + height, center.field_1350,
                    6, 0.35D, 0.1D, 0.35D, 0.02D);
            world.method_65096(class_2398.field_11230, center.field_1352, center.field_1351 + height, center.field_1350,
                    2, 0.2D, 0.1D, 0.2D, 0.01D);
        }
        world.method_65096(class_2398.field_11204, center.field_1352, center.field_1351 + 0.2D, center.field_1350,
                14, 0.4D, 0.15D, 0.4D, 0.02D);
    }
}
