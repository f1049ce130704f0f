/*
 * Holds two static glide helpers. startGlide pushes the player up by 1.4 with method_5762, sets
 * field_6007, zeroes field_6017 and applies a class_1293 effect lasting GLIDE_TICKS. In a
 * class_3218 world, startGlide also adds particles and two sounds. spawnGlideWings draws mirrored
 * particle pairs on both sides of the player and returns at once outside a class_3218 world. The
 * two methods share no state.
 */
package altatec.ability;

import altatec.LightRapierNetheriteRod;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class RapierAerialAbility {
	/**
	 * Public length of the effect in ticks. 120 ticks is six seconds at the standard 20 ticks per
	 * second.
	 */
	public static final int GLIDE_TICKS = 120;

	public static void startGlide(class_3222 player) {
		player.method_5762(0.0, 1.4, 0.0);
		player.field_6007 = true;
		player.field_6017 = 0.0F;
		player.method_6092(new class_1293(class_1294.field_5906, GLIDE_TICKS, 0, false, false, false));

		// The particle and sound calls need the class_3218 type, so on any other world only the
		// motion and effect changes happen.
		if (player.method_37908() instanceof class_3218 serverWorld) {
			serverWorld.method_65096(class_2398.field_11207, player.method_23317(),
					player.method_23318() + 1.0, player.method_23321(), 12, 0.3, 0.3, 0.3, 0.02);
			serverWorld.method_65096(class_2398.field_11248, player.method_23317(),
					player.method_23318() + 1.0, player.method_23321(), 8, 0.25, 0.25, 0.25, 0.02);
			serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
					class_3417.field_14869, class_3419.field_15248, 0.7F, 1.4F);
			serverWorld.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
					LightRapierNetheriteRod.MOVES_AND_ITEMS_SFX, class_3419.field_15248, 0.8F, 1.05F);
		}
	}

	public static void spawnGlideWings(class_3222 player) {
		if (!(player.method_37908() instanceof class_3218 serverWorld)) {
			return;
		}

		float yawRad = (float) Math.toRadians(player.method_36454());
		// (-cos, -sin) of the yaw times 0.6 gives a horizontal offset of length 0.6. For example,
		// yaw 0 gives rightX -0.6 and rightZ 0. Adding it places points on one side of the player,
		// and subtracting it places them on the mirrored side.
		double rightX = -Math.cos(yawRad) * 0.6;
		double rightZ = -Math.sin(yawRad) * 0.6;
		double baseY = player.method_23318() + 1.2;

		for (int i = 0; i < 4; ++i) {
			// spread takes the values 0.2, 0.35, 0.5 and 0.65, so each side's points lie 0.48,
			// 0.57, 0.66 and 0.75 blocks out (0.6 times (0.6 plus spread)). Each step also rises
			// 0.03, tilting the wings upward.
			double spread = 0.2 + i * 0.15;
			double leftX = player.method_23317() - rightX * (0.6 + spread);
			double leftZ = player.method_23321() - rightZ * (0.6 + spread);
			double rightPosX = player.method_23317() + rightX * (0.6 + spread);
			double rightPosZ = player.method_23321() + rightZ * (0.6 + spread);

			serverWorld.method_65096(class_2398.field_11207, leftX, baseY + i * 0.03, leftZ, 1, 0.02, 0.02, 0.02,
					0.0);
			serverWorld.method_65096(class_2398.field_11207, rightPosX, baseY + i * 0.03, rightPosZ, 1, 0.02, 0.02,
					0.02, 0.0);
			serverWorld.method_65096(class_2398.field_11248, leftX, baseY + i * 0.03, leftZ, 1, 0.01, 0.01, 0.01,
					0.0);
			serverWorld.method_65096(class_2398.field_11248, rightPosX, baseY + i * 0.03, rightPosZ, 1, 0.01,
					0.01, 0.01, 0.0);
		}
	}
}
