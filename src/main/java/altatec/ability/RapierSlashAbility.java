/*
 * Performs a 4-block slash using the same swept-box line test as the jab. On a hit, it reads
 * isLandingChargeReady once and deals SLASH_DAMAGE, or one less when charged. It then plays
 * sounds, pushes the target with method_6005 and draws a particle line. When charged, it adds an
 * extra burst and sounds, then consumes the charge. A miss draws a shorter 6-point line.
 * triggerSlashCooldown runs on every call.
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

public class RapierSlashAbility {
	private static final double SLASH_RANGE = 4.0;
	private static final float SLASH_DAMAGE = 10.0F;
	private static final double KNOCKBACK_STRENGTH = 1.2;

	public static void perform(class_3222 player) {
		class_1937 world = player.method_37908();
		class_243 start = player.method_5836(1.0F);
		class_243 look = player.method_5828(1.0F);
		class_243 end = start.method_1019(look.method_1021(SLASH_RANGE));

		class_238 box = player.method_5829().method_18804(look.method_1021(SLASH_RANGE)).method_1014(1.0);
		Predicate<class_1297> predicate = entity -> entity instanceof class_1309 && entity.method_5805()
				&& entity != player;

		class_3966 hit = class_1675.method_37226(world, player, start, end, box, predicate, 0.0F);
		if (hit != null && hit.method_17782() instanceof class_1309 target) {
			// charged is read once, before damage, so the damage amount, the extra effects and the
			// consumption below all follow the same answer.
			boolean charged = LightRapierNetheriteRod.isLandingChargeReady(player);
			// A charged slash deals 9 and an uncharged one deals 10.
			float damage = charged ? SLASH_DAMAGE - 1.0F : SLASH_DAMAGE;
			target.method_64397((class_3218) world, world.method_48963().method_48802(player), damage);
			if (world instanceof class_3218 serverWorld) {
				serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
						class_3417.field_14706, class_3419.field_15248, 0.7F, 1.1F);
				serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
						LightRapierNetheriteRod.MOVES_AND_ITEMS_SFX, class_3419.field_15248, 0.75F, 1.2F);
			}
			// dir points from the target to the player. For example, a player at x=0 and a target
			// at x=3 give dir.x = -3. Only the x and z parts are passed to method_6005, and the
			// vertical difference is dropped.
			class_243 dir = player.method_19538().method_1020(target.method_19538());
			target.method_6005(KNOCKBACK_STRENGTH, dir.field_1352, dir.field_1350);
			if (world instanceof class_3218 serverWorld) {
				class_243 slashDir = end.method_1020(start).method_1029();
				// Ten points at t = i/9 run from start to the full 4-block reach, so both ends are
				// included.
				for (int i = 0; i < 10; ++i) {
					double t = i / 9.0;
					class_243 pos = start.method_1019(slashDir.method_1021(SLASH_RANGE * t));
					serverWorld.method_65096(class_2398.field_11227, pos.field_1352, pos.field_1351, pos.field_1350, 1,
							0.02, 0.02, 0.02, 0.0);
					serverWorld.method_65096(class_2398.field_11207, pos.field_1352, pos.field_1351, pos.field_1350, 1,
							0.01, 0.01, 0.01, 0.01);
				}
				// The extra burst and its two sounds only play in a class_3218 world. The damage
				// and consumption outside this block happen on any world.
				if (charged) {
					serverWorld.method_65096(class_2398.field_11207, target.method_23317(),
							target.method_23318() + 0.6, target.method_23321(), 16, 0.3, 0.4, 0.3, 0.02);
					serverWorld.method_65096(class_2398.field_11248, target.method_23317(),
							target.method_23318() + 0.6, target.method_23321(), 12, 0.25, 0.35, 0.25, 0.02);
					serverWorld.method_65096(class_2398.field_11204, target.method_23317(),
							target.method_23318() + 0.4, target.method_23321(), 8, 0.2, 0.1, 0.2, 0.01);
					serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
							class_3417.field_14840, class_3419.field_15248, 0.8F, 1.0F);
					serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
							LightRapierNetheriteRod.MOVES_AND_ITEMS_SFX, class_3419.field_15248, 0.85F, 1.05F);
				}
			}
			// The charge is consumed after the effects and only on a hit. A miss keeps it for a
			// later jab or slash.
			if (charged) {
				LightRapierNetheriteRod.consumeLandingCharge(player);
			}
		} else if (world instanceof class_3218 serverWorld) {
			class_243 dir = end.method_1020(start).method_1029();
			// On a miss, 6 points at t = i/5 cover the 4 blocks with a single particle type.
			for (int i = 0; i < 6; ++i) {
				double t = i / 5.0;
				class_243 pos = start.method_1019(dir.method_1021(SLASH_RANGE * t));
				serverWorld.method_65096(class_2398.field_11227, pos.field_1352, pos.field_1351, pos.field_1350, 1,
						0.01, 0.01, 0.01, 0.0);
			}
		}
		// This runs on hits and misses alike, whether or not the charge was used.
		LightRapierNetheriteRod.triggerSlashCooldown(player);
	}
}
