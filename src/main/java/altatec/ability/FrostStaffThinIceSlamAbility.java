/*
 * Runs one slam at a spot 4.5 blocks ahead of the player. perform looks for a landing block with
 * findGround and collects each entity in a box over that block that passes its filter. Each such
 * entity gets DAMAGE, two class_1293 effects and a raised method_32317 value. perform then calls
 * spawnSlamParticles, plays two sounds at the player and starts the cooldown in
 * LightRapierNetheriteRod. If findGround returns null, perform returns before any of this, so no
 * cooldown starts.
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

public class FrostStaffThinIceSlamAbility {
	private static final double RANGE = 9.0;
	private static final float DAMAGE = 15.0F;
	private static final int STUN_TICKS = 28;
	private static final int FREEZE_TICKS = 80;

	public static void perform(class_3222 player) {
		class_3218 world = player.method_51469();
		class_243 look = player.method_5828(1.0F).method_1029();
		// start is 4.5 blocks along the normalized look. For example, look (1,0,0) from x=10 gives
		// x=14.5. Only start's x and z are used below; the search height comes from the player's
		// own y.
		class_243 start = player.method_19538().method_1019(look.method_1021(4.5));
		class_2338 basePos = findGround(world,
				new class_2338(class_3532.method_15357(start.field_1352),
						class_3532.method_15357(player.method_23318()),
						class_3532.method_15357(start.field_1350)));
		// When no ground is found, nothing is hit, drawn or played, and the cooldown is left
		// untouched.
		if (basePos == null) {
			return;
		}

		class_243 center = class_243.method_24955(basePos).method_1031(0.0, 0.1, 0.0);
		// The box spans 5.2 in x and z and 4.6 upward from center. For example, center (14.5,
		// 64.1, 3.5) gives x 11.9 to 17.1, y 64.1 to 68.7 and z 0.9 to 6.1.
		class_238 area = new class_238(center.field_1352 - 2.6, center.field_1351,
				center.field_1350 - 2.6, center.field_1352 + 2.6, center.field_1351 + 4.6,
				center.field_1350 + 2.6);

		// The filter drops the player, so the slam never hits its own caster even when the box
		// reaches them.
		List<class_1309> targets = world.method_8390(class_1309.class, area,
				entity -> entity.method_5805() && entity != player);
		for (class_1309 target : targets) {
			target.method_64397(world, world.method_48963().method_48802(player), DAMAGE);
			target.method_6092(
					new class_1293(class_1294.field_5909, STUN_TICKS, 4, false, true, true));
			target.method_6092(
					new class_1293(class_1294.field_5901, STUN_TICKS, 1, false, true, true));
			// Math.max only ever raises the value. A target already at 120 keeps 120, while one at
			// 30 is set to FREEZE_TICKS (80).
			target.method_32317(Math.max(target.method_32312(), FREEZE_TICKS));
		}

		spawnSlamParticles(world, center);
		world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_15081, class_3419.field_15248, 0.8F, 0.85F);
		world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				LightRapierNetheriteRod.MOVES_AND_ITEMS_SFX, class_3419.field_15248, 0.95F, 0.9F);
		// The cooldown starts after any slam that found ground, even when targets was empty.
		LightRapierNetheriteRod.triggerFrostStaffThinIceSlamCooldown(player);
	}

	/**
	 * Checks at most 12 blocks, from start down to start minus 11. It returns the block above the
	 * first one whose method_26215 is false, or null if all 12 checks pass without one. For
	 * example, start y=70 with the first such block at y=67 returns y=68. If start itself
	 * qualifies, the result is one above start.
	 */
	private static class_2338 findGround(class_3218 world, class_2338 start) {
		class_2338.class_2339 cursor = start.method_25503();
		for (int i = 0; i < 12; i++) {
			if (!world.method_8320(cursor).method_26215()) {
				return cursor.method_10084();
			}
			cursor.method_10100(0, -1, 0);
		}
		return null;
	}

	private static void spawnSlamParticles(class_3218 world, class_243 center) {
		// Both the ring and the top of the column sit 10 blocks above center.
		double topY = center.field_1351 + 10.0;
		// Ring high above the center, a column down to it, then a burst at the impact point.
		for (int i = 0; i < 28; ++i) {
			// There are 28 even steps of 2π/28 (about 0.224 rad), so the ring closes without
			// repeating a point.
			double angle = i * (Math.PI * 2 / 28);
			double radius = 1.4;
			double x = center.field_1352 + Math.cos(angle) * radius;
			double z = center.field_1350 + Math.sin(angle) * radius;
			world.method_65096(class_2398.field_28013, x, topY, z, 2, 0.05, 0.05, 0.05, 0.02);
			world.method_65096(class_2398.field_11230, x, topY, z, 1, 0.05, 0.05, 0.05, 0.01);
		}

		// There are 15 layers, 0.7 apart. The last layer is at topY minus 9.8, which is center
		// plus 0.2, the same height as the impact burst below.
		for (int y = 0; y <= 14; ++y) {
			double height = topY - y * 0.7;
			world.method_65096(class_2398.field_28013, center.field_1352, height, center.field_1350, 8, 0.35, 0.1,
					0.35, 0.02);
			world.method_65096(class_2398.field_11204, center.field_1352, height, center.field_1350, 3, 0.2, 0.05, 0.2,
					0.01);
		}

		world.method_65096(class_2398.field_28013, center.field_1352, center.field_1351 + 0.2, center.field_1350, 24,
				0.5, 0.2, 0.5, 0.04);
		world.method_65096(class_2398.field_11230, center.field_1352, center.field_1351 + 0.2, center.field_1350, 18,
				0.4, 0.2, 0.4, 0.03);
		world.method_65096(class_2398.field_11204, center.field_1352, center.field_1351 + 0.15, center.field_1350, 16,
				0.6, 0.2, 0.6, 0.03);
		world.method_65096(class_2398.field_11236, center.field_1352, center.field_1351 + 0.2, center.field_1350, 1,
				0.0, 0.0, 0.0, 0.0);
	}
}
