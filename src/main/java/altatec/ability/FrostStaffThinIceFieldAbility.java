/*
 * Freezes the area around the player. Each living entity other than the player in a 15-by-15 box
 * around the player's block gets two 90-tick effects and a frozen-tick value of at least 90. It
 * then takes 4 damage and an extra 80-tick effect. Next, particles spread over the area, and the
 * radius-7 square at the player's block level is filled where air sits on a non-air block;
 * existing class_2488 blocks there gain layers. Two sounds play and the thin-ice-field cooldown
 * starts, with no early return.
 */
package altatec.ability;

import java.util.List;

import altatec.LightRapierNetheriteRod;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2488;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class FrostStaffThinIceFieldAbility {
    private static final float DOT_DAMAGE = 4.0F;
    private static final int DOT_TICKS = 80;
    private static final int FREEZE_TICKS = 90;
    private static final int RADIUS = 7;

    public static void perform(class_3222 player) {
        class_3218 world = player.method_51469();
        // centerPos is the block the player occupies, and center is its bottom centre raised 0.1.
        class_2338 centerPos = player.method_24515();
        class_243 center = class_243.method_24955(centerPos).method_1031(0.0D, 0.1D, 0.0D);
        // The ±7.5 horizontal reach covers block offsets -7 to 7, matching the RADIUS that
        // freezeGround uses.
        class_238 area = new class_238(
                center.field_1352 - 7.5D,
                center.field_1351 - 0.5D,
                center.field_1350 - 7.5D,
                center.field_1352 + 7.5D,
                center.field_1351 + 2.6D,
                center.field_1350 + 7.5D
        );

        List<class_1309> targets = world.method_8390(
                class_1309.class,
                area,
                entity -> entity.method_5805() && entity != player
        );
        for (class_1309 target : targets) {
            target.method_6092(new class_1293(class_1294.field_5909, FREEZE_TICKS, 6, false, true, true));
            target.method_6092(new class_1293(class_1294.field_5901, FREEZE_TICKS, 2, false, true, true));
            // The max keeps any larger value already set, so an existing 200 stays 200 while 30
            // becomes 90.
            target.method_32317(Math.max(target.method_32312(), FREEZE_TICKS));
            applyFrostbite(world, player, target, DOT_DAMAGE);
        }

        spawnFieldParticles(world, center);
        freezeGround(world, centerPos, RADIUS);

        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15081, class_3419.field_15248, 0.75F, 0.75F);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                LightRapierNetheriteRod.MOVES_AND_ITEMS_SFX, class_3419.field_15248, 0.9F, 0.85F);

        LightRapierNetheriteRod.triggerFrostStaffThinIceFieldCooldown(player);
    }

    /**
     * Damage, attributed to the player, is dealt only while the target is alive; the 80-tick
     * amplifier-0 effect is added either way.
     */
    private static void applyFrostbite(class_3218 world, class_3222 player, class_1309 target, float damage) {
        if (target.method_5805()) {
            target.method_64397(world, world.method_48963().method_48802(player), damage);
        }
        target.method_6092(new class_1293(class_1294.field_5899, DOT_TICKS, 0, false, true, true));
    }

    private static void freezeGround(class_3218 world, class_2338 center, int radius) {
        // The loop visits (2 * 7 + 1)^2 = 225 positions at the center's height, skipping those
        // over air.
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                class_2338 pos = center.method_10069(x, 0, z);
                class_2338 below = pos.method_10074();
                class_2680 belowState = world.method_8320(below);
                if (belowState.method_26215()) {
                    continue;
                }
                // Air becomes the default state of field_10110. A class_2488 block gains 2 layers
                // up to 8, so 3 becomes 5 and 7 becomes 8; other blocks are left unchanged.
                if (world.method_8320(pos).method_26215()) {
                    world.method_8501(pos, class_2246.field_10110.method_9564());
                } else if (world.method_8320(pos).method_26204() instanceof class_2488) {
                    int layers = world.method_8320(pos).method_11654(class_2488.field_11518);
                    if (layers < 8) {
                        world.method_8501(pos, world.method_8320(pos)
                                .method_11657(class_2488.field_11518, Math.min(8, layers + 2)));
                    }
                }
            }
        }
    }

    private static void spawnFieldParticles(class_3218 world, class_243 center) {
        // Horizontal spreads of 3.2, 2.6 and 3.5 with tiny vertical spread keep the three bursts
        // low and wide over the frozen square.
        world.method_65096(class_2398.field_28013, center.field_1352, center.field_1351 + 0.1D, center.field_1350,
                60, 3.2D, 0.2D, 3.2D, 0.05D);
        world.method_65096(class_2398.field_11230, center.field_1352, center.field_1351 + 0.1D, center.field_1350,
                40, 2.6D, 0.2D, 2.6D, 0.04D);
        world.method_65096(class_2398.field_11204, center.field_1352, center.field_1351 + 0.15D, center.field_1350,
                30, 3.5D, 0.1D, 3.5D, 0.03D);
    }
}
