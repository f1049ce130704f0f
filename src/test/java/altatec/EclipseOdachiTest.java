/*
 * Tests the Eclipse Odachi's two key moves and its essences in a fresh GameTest world. Z is a rush
 * that dashes the player and lifts targets in front, and X is a moon throw that hits targets on a
 * circle around the player. Solar and Lunar Essence each scale only their own move, while the
 * Eclipse Essence, switched on with G, scales both and then runs out and recharges. Damage is read
 * cumulatively from targets that start at 100 health.
 */
package altatec;

import static altatec.LightRapierNetheriteRod.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9285;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class EclipseOdachiTest extends GameTest {
    @Test
    void solarRushDashesAndLiftsWhatIsInFront() {
        hold(ECLIPSE_ODACHI_ITEM, null);
        class_1309 ahead = target(3);
        // This target is one block behind the player, inside the rush's swept box, yet it takes
        // nothing: a hit also needs the target in front.
        class_1309 behind = target(-1);
        press(GLFW.GLFW_KEY_Z);
        // The rush sets the player's own velocity to 0.08 in field_1351 and 1.8 in field_1350.
        class_243 dash = player.getVelocity();
        assertEquals(0.08, dash.field_1351, 1e-9);
        assertEquals(1.8, dash.field_1350, 1e-9);
        assertEquals(9, damageTaken(ahead));
        assertEquals(0.85, ahead.getVelocity().field_1351, 1e-9);
        assertEquals(0, damageTaken(behind), "behind the player, though inside the swept box");
        assertEquals(ECLIPSE_ODACHI_RUSH_COOLDOWN_TICKS, cooldown(ECLIPSE_ODACHI_ITEM));
    }

    @Test
    void moonThrowHitsEachTargetOnTheCircleOnce() {
        hold(ECLIPSE_ODACHI_ITEM, null);
        // The target 5 blocks away lies on the circle and takes 12. The one 1 block away is inside
        // the circle and is untouched.
        class_1309 onCircle = target(5);
        class_1309 inside = target(1);
        press(GLFW.GLFW_KEY_X);
        assertEquals(12, damageTaken(onCircle));
        assertEquals(0.6, onCircle.getVelocity().field_1350, 1e-9, "pushed away from the player");
        assertEquals(0, damageTaken(inside));
        assertEquals(ECLIPSE_ODACHI_MOON_COOLDOWN_TICKS, cooldown(ECLIPSE_ODACHI_ITEM));
    }

    @Test
    void eachEssenceScalesItsOwnMoveAndTheEclipseScalesBoth() {
        hold(ECLIPSE_ODACHI_ITEM, SOLAR_ESSENCE_ITEM);
        class_1309 ahead = target(3);
        // This target stands 5 blocks to the side, on the moon's circle but not in front. Only the
        // moon throw reaches it, so each move's damage lands on its own target.
        class_1309 onCircle = world.spawn(new class_1309(world), 5.5, FLOOR, 0.5);
        // It is raised to 100 health to match target(), because damageTaken counts down from 100.
        onCircle.setHealth(100);
        press(GLFW.GLFW_KEY_Z);
        press(GLFW.GLFW_KEY_X);
        assertEquals(9 * 1.2, damageTaken(ahead), 1e-4);
        assertEquals(12, damageTaken(onCircle), "solar essence does not scale the moon throw");

        // Switching the eclipse on and then swapping to Lunar Essence shows the eclipse stays
        // active after its essence leaves the hand.
        hold(ECLIPSE_ODACHI_ITEM, ECLIPSE_ESSENCE_ITEM);
        press(GLFW.GLFW_KEY_G);
        hold(ECLIPSE_ODACHI_ITEM, LUNAR_ESSENCE_ITEM);
        // After waiting out the moon cooldown, the second rush also lands, so its cooldown has
        // ended too.
        ticks(ECLIPSE_ODACHI_MOON_COOLDOWN_TICKS);
        press(GLFW.GLFW_KEY_Z);
        press(GLFW.GLFW_KEY_X);
        // In the second round the rush gets 9 × 1.5 from the eclipse alone, and the moon gets 12 ×
        // 1.2 × 1.5 = 21.6 from lunar and eclipse together.
        assertEquals(9 * 1.2 + 9 * 1.5, damageTaken(ahead), 1e-4, "lunar essence does not scale the rush");
        assertEquals(12 + 12 * 1.2 * 1.5, damageTaken(onCircle), 1e-4);
    }

    @Test
    void eclipseEssenceSwitchesOnThenRecharges() {
        hold(ECLIPSE_ODACHI_ITEM, SOLAR_ESSENCE_ITEM);
        press(GLFW.GLFW_KEY_G);
        assertFalse(isEclipseEssenceActive(player), "G needs the Eclipse Essence in the off hand");

        hold(ECLIPSE_ODACHI_ITEM, ECLIPSE_ESSENCE_ITEM);
        press(GLFW.GLFW_KEY_G);
        assertTrue(isEclipseEssenceActive(player));
        assertTrue(world.getParticles().stream().anyMatch(p -> p.type() == class_2398.field_11249), "aura");
        // The press tick plus 1199 more makes 1200 active ticks, and the next tick switches it
        // off.
        ticks(1199);
        assertTrue(isEclipseEssenceActive(player));
        tick();
        assertFalse(isEclipseEssenceActive(player), "ran out after 1200 ticks");
        // Pressing G during the recharge leaves the essence off.
        press(GLFW.GLFW_KEY_G);
        assertFalse(isEclipseEssenceActive(player), "recharging");
    }

    @Test
    void odachiStats() {
        class_9285 modifiers = ECLIPSE_ODACHI_ITEM.getAttributeModifiers();
        // These are the main-hand modifier totals. The melee hit below lands for 11, one more than
        // the summed 10.
        assertEquals(10, modifiers.total(class_5134.field_23721, class_9274.field_49217));
        assertEquals(-3.0, modifiers.total(class_5134.field_23723, class_9274.field_49217), 1e-6);
        assertEquals(0.8, modifiers.total(class_5134.field_47759, class_9274.field_49217));
        assertEquals(0.7, modifiers.total(class_5134.field_23722, class_9274.field_49217));

        hold(ECLIPSE_ODACHI_ITEM, null);
        class_1309 target = target(2);
        player.attack(target);
        assertEquals(11, damageTaken(target));
    }
}
