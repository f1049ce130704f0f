/*
 * Implements a charged ranged attack. Right-clicking starts a hold, and releasing on the server
 * after at least 16 ticks casts an 18-block ray from the player's eyes along the look direction. A
 * living entity that the ray hits takes 6 damage credited to the player and receives a 12-tick
 * status effect. A particle trail is drawn to the hit point, or to the ray's far end if nothing
 * was hit, and two sounds play at the player whether or not the ray hits.
 */
package altatec.item;

import java.util.function.Consumer;
import java.util.function.Predicate;

import altatec.LightRapierNetheriteRod;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3966;

public class FrostStaffItem extends class_1792 {

    /**
     * Minimum hold time, in ticks, before a release fires. At 20 ticks per second this is 0.8
     * seconds.
     */
    private static final int CHARGE_TICKS = 16;
    private static final double RANGE = 18.0D;
    private static final float DAMAGE = 6.0F;
    /**
     * Duration of the status effect applied on hit, in ticks.
     */
    private static final int STUN_TICKS = 12;

    public FrostStaffItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Starts the hold in the given hand so the game counts down the use ticks. The shot is
        // resolved only on release, in method_7840.
        user.method_6019(hand);
        return class_1269.field_21466;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // One hour of ticks, long enough that a hold never runs out on its own. The release
        // handler subtracts the remaining ticks from this same value.
        return 72000;
    }

    @Override
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!world.field_9236 && user instanceof class_3222 player) {
            // For example, a release with 71980 ticks remaining gives 72000 - 71980 = 20 used
            // ticks. That is at least 16, so the icicle fires.
            int usedTicks = method_7881(stack, user) - remainingUseTicks;
            // Releasing before the staff is fully charged does nothing
            if (usedTicks < CHARGE_TICKS) {
                return false;
            }
            fireIcicle(player);
            return true;
        }
        // The client side and non-player users never fire. Only the server-side player path
        // returns true.
        return false;
    }

    private void fireIcicle(class_3222 player) {
        class_1937 world = player.method_37908();
        class_243 start = player.method_5836(1.0F);
        class_243 look = player.method_5828(1.0F);
        class_243 end = start.method_1019(look.method_1021(RANGE));

        // The player's box is stretched along the full 18-block look vector and then grown by 1 on
        // every side. This gives the candidate area the entity search scans for targets near the
        // ray.
        class_238 box = player.method_5829().method_18804(look.method_1021(RANGE)).method_1014(1.0D);
        // Excludes the caster and dead entities, and keeps only living ones, because the hit
        // branch needs a living target to damage.
        Predicate<class_1297> predicate = entity -> entity instanceof class_1309 && entity.method_5805() && entity != player;

        class_3966 hit = class_1675.method_37226(world, player, start, end, box, predicate, 0.0F);
        // Defaults to the ray's far end, so a miss still draws a full-length trail.
        class_243 hitPos = end;

        if (hit != null && hit.method_17782() instanceof class_1309 target) {
            target.method_64397((class_3218) world, world.method_48963().method_48802(player), DAMAGE);
            // Amplifier 6 with the ambient flag off and particles and icon shown. It lasts only
            // STUN_TICKS.
            target.method_6092(new class_1293(class_1294.field_5909, STUN_TICKS, 6, false, true, true));
            hitPos = hit.method_17784();
        }

        if (world instanceof class_3218 serverWorld) {
            class_243 dir = hitPos.method_1020(start).method_1029();
            double distance = start.method_1022(hitPos);
            // Spacing is about half a block, with a floor of 10 steps. A miss over 18 blocks gives
            // 36 steps and 37 points. A hit 3 blocks away gives 6, which is raised to 10, so 11
            // points spaced 0.3 apart.
            int steps = Math.max(10, (int) (distance * 2.0D));

            // Particle trail from the player to the impact point
            for (int i = 0; i <= steps; i++) {
                // t runs from 0 to 1 inclusive, so both the eye position and the impact point get
                // particles.
                double t = (double) i / steps;
                class_243 pos = start.method_1019(dir.method_1021(distance * t));
                serverWorld.method_65096(class_2398.field_28013, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0.01D, 0.01D, 0.01D, 0.01D);
                serverWorld.method_65096(class_2398.field_11230, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0.02D, 0.02D, 0.02D, 0.01D);
            }

            // A denser burst of eight particles marks the impact or end point.
            serverWorld.method_65096(class_2398.field_28013, hitPos.field_1352, hitPos.field_1351, hitPos.field_1350, 8, 0.15D, 0.15D, 0.15D, 0.02D);
            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14745, class_3419.field_15248, 0.7F, 1.2F);
            serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), LightRapierNetheriteRod.MOVES_AND_ITEMS_SFX, class_3419.field_15248, 0.8F, 1.05F);
        }
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.light-rapier-netherite-rod-6nosqndp.frost_staff.tooltip").method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43471("item.light-rapier-netherite-rod-6nosqndp.frost_staff.tooltip2").method_27695(class_124.field_1068, class_124.field_1056));
    }
}
