/*
 * Fires an instant beam from start, BEAM_RANGE blocks along look. class_1675.method_37226 picks
 * the first entity passing the filter within a box swept along the beam. That entity takes
 * BEAM_DAMAGE, and the beam's end is pulled back to the hit point. In a class_3218 world, a
 * particle line is then drawn from start to that end and two sounds play. No cooldown method is
 * called here.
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

public class RapierBeamAbility {
	private static final double BEAM_RANGE = 16.0;
	private static final float BEAM_DAMAGE = 6.0F;


	public static void fire(class_3222 player) {
		class_1937 world = player.method_37908();
		class_243 start = player.method_5836(1.0F);
		class_243 look = player.method_5828(1.0F);
		class_243 end = start.method_1019(look.method_1021(BEAM_RANGE));

		// The player's box is stretched by the whole beam vector and grown by 1.0 on every side,
		// so the search region covers the full 16-block path.
		class_238 box = player.method_5829().method_18804(look.method_1021(BEAM_RANGE)).method_1014(1.0);
		Predicate<class_1297> predicate = entity -> entity instanceof class_1309 && entity.method_5805()
				&& entity != player;

		class_3966 hit = class_1675.method_37226(world, player, start, end, box, predicate, 0.0F);
		if (hit != null && hit.method_17782() instanceof class_1309 target) {
			target.method_64397((class_3218) world, world.method_48963().method_48802(player), BEAM_DAMAGE);
			// Moving end to the hit point makes the particle line stop at the target rather than
			// run the full range.
			end = hit.method_17784();
		}

		if (world instanceof class_3218 serverWorld) {
			class_243 dir = end.method_1020(start).method_1029();
			double distance = start.method_1022(end);
			// Two points per block, with at least 6 steps. A full 16-block beam gives 32 steps, or
			// 33 points since i runs up to steps. A 2.5-block hit gives max(6, 5), which is 6.
			int steps = Math.max(6, (int) (distance * 2.0));
			for (int i = 0; i <= steps; ++i) {
				double t = i / (double) steps;
				class_243 pos = start.method_1019(dir.method_1021(distance * t));
				serverWorld.method_65096(class_2398.field_11207, pos.field_1352, pos.field_1351, pos.field_1350, 1,
						0.01, 0.01, 0.01, 0.01);
				serverWorld.method_65096(class_2398.field_11248, pos.field_1352, pos.field_1351, pos.field_1350, 1,
						0.01, 0.01, 0.01, 0.01);
			}
			serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
					class_3417.field_26982, class_3419.field_15248, 0.6F, 1.4F);
			serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
					LightRapierNetheriteRod.MOVES_AND_ITEMS_SFX, class_3419.field_15248, 0.7F, 1.1F);
		}
	}
}
