/*
 * Drives the Air Spear through its three key moves and checks its stats, each test in a fresh
 * world opened by GameTest. Z thrusts at the target ahead, X raises a tornado that keeps working
 * over later ticks, and C slashes. Each move is followed by checks on the target's damage and
 * velocity and on the spear's cooldown. A rune in the off hand changes the numbers, so the tests
 * compare the same move with no rune, a Wind Rune and a Greater Wind Rune.
 */
package altatec;

import static altatec.LightRapierNetheriteRod.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9285;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class AirSpearTest extends GameTest {
    @Test
    void thrustHitsPushesAwayAndRecoilsThePlayer() {
        // No rune in the off hand, so these are the base numbers that the rune test scales.
        hold(AIR_SPEAR_ITEM, null);
        class_1309 target = target(3);
        press(GLFW.GLFW_KEY_Z);
        assertEquals(10, damageTaken(target));
        assertEquals(0.6, target.getVelocity().field_1350, 1e-6, "pushed along +z, away from the player");
        // The thrust also knocks the player back, with -2.4 in field_1350, opposite the target's
        // +0.6, and 0.15 in field_1351.
        class_243 recoil = player.getVelocity();
        assertEquals(0.15, recoil.field_1351, 1e-9);
        assertEquals(-2.4, recoil.field_1350, 1e-9);
        assertEquals(AIR_SPEAR_THRUST_COOLDOWN_TICKS, cooldown(AIR_SPEAR_ITEM));
    }

    @Test
    void windRunesScaleTheThrustsDamageAndKnockback() {
        // With the Wind Rune the expected values work out to 10 × 1.08 = 10.8 damage and 0.6 + 1.0
        // = 1.6 push.
        hold(AIR_SPEAR_ITEM, WIND_RUNE_ITEM);
        class_1309 target = target(3);
        press(GLFW.GLFW_KEY_Z);
        assertEquals(10.8, damageTaken(target), 1e-4);
        assertEquals(1.6, target.getVelocity().field_1350, 1e-6);

        // Waiting out the cooldown lets the second thrust fire, and clearing the target's velocity
        // lets its new push be read on its own.
        ticks(AIR_SPEAR_THRUST_COOLDOWN_TICKS);
        hold(AIR_SPEAR_ITEM, GREATER_WIND_RUNE_ITEM);
        target.setVelocity(class_243.ZERO);
        press(GLFW.GLFW_KEY_Z);
        // The Greater Wind Rune gives 10 × 1.15 = 11.5 on top of the earlier 10.8, and a push of
        // 0.6 + 2.0 = 2.6.
        assertEquals(10.8 + 11.5, damageTaken(target), 1e-4);
        assertEquals(2.6, target.getVelocity().field_1350, 1e-6);
    }

    @Test
    void tornadoPullsAndHurtsWhileTheSpearIsHeldThenLaunches() {
        hold(AIR_SPEAR_ITEM, null);
        class_1309 target = target(4);
        // The target stands 4 blocks ahead, one past the tornado's centre 3 blocks ahead, so the
        // pull shows as -0.06 and the first 1.75 hit lands on the press tick.
        press(GLFW.GLFW_KEY_X);
        assertEquals(1.75, damageTaken(target), 1e-5);
        assertEquals(-0.06, target.getVelocity().field_1350, 1e-6, "pulled toward the centre, 3 blocks ahead");
        assertEquals(AIR_SPEAR_TORNADO_COOLDOWN_TICKS, cooldown(AIR_SPEAR_ITEM));

        // Ten ticks without the spear add no damage, so the tornado does not advance while the
        // spear is away.
        hold(null, null);
        ticks(10);
        assertEquals(1.75, damageTaken(target), 1e-5, "the tornado waits while the spear is not held");

        hold(AIR_SPEAR_ITEM, null);
        // The press tick, these 69 ticks and the next tick give eight hits of 1.75 in all. The
        // velocity is sampled just before the last pass so the launch can be measured.
        ticks(69);
        double pulled = target.getVelocity().field_1350;
        tick();
        assertEquals(8 * 1.75, damageTaken(target), 1e-4, "a hit every 10 ticks until the 80th");
        assertTrue(target.getVelocity().field_1350 - pulled > 1.5, "launched outward on the last pass");
        tick();
        assertEquals(8 * 1.75, damageTaken(target), 1e-4, "the tornado has ended");
    }

    @Test
    void windSlashNeedsTheGreaterRune() {
        // With only the lesser rune, C deals nothing and starts no cooldown, which lets the
        // greater-rune slash fire on the very next press.
        hold(AIR_SPEAR_ITEM, WIND_RUNE_ITEM);
        class_1309 target = target(5);
        press(GLFW.GLFW_KEY_C);
        assertEquals(0, damageTaken(target));
        assertEquals(0, cooldown(AIR_SPEAR_ITEM));

        hold(AIR_SPEAR_ITEM, GREATER_WIND_RUNE_ITEM);
        press(GLFW.GLFW_KEY_C);
        // The 12.5 base damage is scaled by the greater rune's 1.15, and the push is 1.2 + 2.0 =
        // 3.2.
        assertEquals(12.5 * 1.15, damageTaken(target), 1e-4);
        assertEquals(3.2, target.getVelocity().field_1350, 1e-6, "pushed away with 1.2 + 2.0");
        assertEquals(AIR_SPEAR_SLASH_COOLDOWN_TICKS, cooldown(AIR_SPEAR_ITEM));
    }

    @Test
    void spearStats() {
        // These are the main-hand modifier totals. The melee hit below lands for 10, one more than
        // the summed 9.
        class_9285 modifiers = AIR_SPEAR_ITEM.getAttributeModifiers();
        assertEquals(9, modifiers.total(class_5134.field_23721, class_9274.field_49217));
        assertEquals(-2.6, modifiers.total(class_5134.field_23723, class_9274.field_49217), 1e-6);
        assertEquals(0.5, modifiers.total(class_5134.field_47759, class_9274.field_49217));
        assertEquals(0.5, modifiers.total(class_5134.field_23722, class_9274.field_49217));
        // method_7886 is true for the spear, which matches its place in TranslationTest's glinting
        // set.
        assertTrue(AIR_SPEAR_ITEM.method_7886(new class_1799(AIR_SPEAR_ITEM)));

        hold(AIR_SPEAR_ITEM, null);
        class_1309 target = target(2);
        player.attack(target);
        assertEquals(10, damageTaken(target));
    }
}
