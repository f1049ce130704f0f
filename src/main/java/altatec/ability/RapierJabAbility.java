/*
 * Holds two short thrusts that share the same 4-block line test. perform hits the first filtered
 * entity on the line with JAB_DAMAGE and a class_1293 effect lasting STUN_TICKS at amplifier 6,
 * then plays sounds and draws a dense particle line. On a miss, perform draws a fainter 8-point
 * line instead. Either way, perform ends with triggerJabCooldown. performLandingCharge uses the
 * same test to deal JAB_DAMAGE minus 2 and add a burst at the target. It calls
 * consumeLandingCharge only on a hit and starts no cooldown.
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
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3966;

public class RapierJabAbility {
	private static final double JAB_RANGE = 4.0;
	private static final float JAB_DAMAGE = 11.0F;
	private static final int STUN_TICKS = 10;
	public static void perform(class_3222 player) {
		class_1937 world = player.method_37908();
		class_243 start = player.method_5836(1.0F);
		class_243 look = player.method_5828(1.0F);
		class_243 end = start.method_1019(look.method_1021(JAB_RANGE));

		// The player's box is stretched along the full jab vector and grown by 1.0, so
		// class_1675.method_37226 searches along the whole 4-block reach.
		class_238 box = player.method_5829().method_18804(look.method_1021(JAB_RANGE)).method_1014(1.0);
		Predicate<class_1297> predicate = entity -> entity instanceof class_1309 && entity.method_5805()
				&& entity != player;

		// hit is null when no entity passing the filter lies on the segment inside the box, and
		// the miss branch then runs.
		class_3966 hit = class_1675.method_37226(world, player, start, end, box, predicate, 0.0F);
		if (hit != null && hit.method_17782() instanceof class_1309 target) {
			target.method_64397((class_3218) world, world.method_48963().method_48802(player), JAB_DAMAGE);
			target.method_6092(
					new class_1293(class_1294.field_5909, STUN_TICKS, 6, false, true, true));
			if (world instanceof class_3218 serverWorld) {
				serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
						class_3417.field_14840, class_3419.field_15248, 0.7F, 1.2F);
				serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
						LightRapierNetheriteRod.MOVES_AND_ITEMS_SFX, class_3419.field_15248, 0.8F, 1.15F);
			}
			if (world instanceof class_3218 serverWorld) {
				class_243 dir = end.method_1020(start).method_1029();
				// Twelve points with t = i/11 include both ends. The points run from start to
				// start plus 4 blocks along the normalized direction, about 0.36 blocks apart.
				for (int i = 0; i < 12; ++i) {
					double t = i / 11.0;
					class_243 pos = start.method_1019(dir.method_1021(JAB_RANGE * t));
					serverWorld.method_65096(class_2398.field_11207, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0.02,
							0.02, 0.02, 0.01);
					serverWorld.method_65096(class_2398.field_11248, pos.field_1352, pos.field_1351, pos.field_1350, 1,
							0.02, 0.02, 0.02, 0.01);
				}
			}
		} else if (world instanceof class_3218 serverWorld) {
			class_243 dir = end.method_1020(start).method_1029();
			// On a miss, 8 points at t = i/7 cover the same 4 blocks. They use a single particle
			// type at a lower speed (0.005).
			for (int i = 0; i < 8; ++i) {
				double t = i / 7.0;
				class_243 pos = start.method_1019(dir.method_1021(JAB_RANGE * t));
				serverWorld.method_65096(class_2398.field_11207, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0.01,
						0.01, 0.01, 0.005);
			}
		}
		// This runs on hits and misses alike, so a missed jab still costs its cooldown.
		LightRapierNetheriteRod.triggerJabCooldown(player);
	}

	public static void performLandingCharge(class_3222 player) {
		class_1937 world = player.method_37908();
		class_243 start = player.method_5836(1.0F);
		class_243 look = player.method_5828(1.0F);
		class_243 end = start.method_1019(look.method_1021(JAB_RANGE));

		class_238 box = player.method_5829().method_18804(look.method_1021(JAB_RANGE)).method_1014(1.0);
		Predicate<class_1297> predicate = entity -> entity instanceof class_1309 && entity.method_5805()
				&& entity != player;

		// The test matches perform's exactly. Any change to the range, box or filter there should
		// be mirrored here, or the two thrusts will disagree on what they reach.
		class_3966 hit = class_1675.method_37226(world, player, start, end, box, predicate, 0.0F);
		if (hit != null && hit.method_17782() instanceof class_1309 target) {
			// 11 minus 2 gives 9 damage.
			target.method_64397((class_3218) world, world.method_48963().method_48802(player), JAB_DAMAGE - 2.0F);
			if (world instanceof class_3218 serverWorld) {
				// The burst is centered on the target's position rather than along the line, at
				// 0.6 and 0.4 above its y.
				serverWorld.method_65096(class_2398.field_11207, target.method_23317(), target.method_23318() + 0.6,
						target.method_23321(), 18, 0.3, 0.4, 0.3, 0.02);
				serverWorld.method_65096(class_2398.field_11248, target.method_23317(), target.method_23318() + 0.6,
						target.method_23321(), 14, 0.25, 0.35, 0.25, 0.02);
				serverWorld.method_65096(class_2398.field_11204, target.method_23317(), target.method_23318() + 0.4,
						target.method_23321(), 10, 0.2, 0.1, 0.2, 0.01);
				serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
						class_3417.field_14840, class_3419.field_15248, 0.7F, 1.1F);
				serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
						LightRapierNetheriteRod.MOVES_AND_ITEMS_SFX, class_3419.field_15248, 0.8F, 1.05F);
			}
			// The charge is spent only on a hit. A miss leaves it in place, and since this method
			// starts no cooldown, a miss has no cost.
			LightRapierNetheriteRod.consumeLandingCharge(player);
		}
	}
}
