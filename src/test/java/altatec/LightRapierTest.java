/*
 * Exercises the Light Rapier in a fresh GameTest world: the Z jab, the X slash, melee hits, and
 * the Light Core features. The core must be bound by using it from the off hand beside the rapier.
 * Binding unlocks R beam mode and the C aerial glide. Landing after a glide arms a charge that the
 * next landing hit or a connecting slash uses up, and it expires after 100 ticks on the ground.
 * Timing checks count each press as one tick.
 */
package altatec;

import static altatec.LightRapierNetheriteRod.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LightRapierTest extends GameTest {
    @Test
    void jabStunsTheTargetAndWaitsOutItsCooldown() {
        hold(LIGHT_RAPIER_ITEM, null);
        class_1309 target = target(2);
        press(GLFW.GLFW_KEY_Z);
        assertEquals(11, damageTaken(target));
        class_1293 stun = target.getEffect(class_1294.field_5909);
        assertEquals(6, stun.amplifier());
        assertEquals(10, stun.duration());
        assertEquals(JAB_COOLDOWN_TICKS, cooldown(LIGHT_RAPIER_ITEM));

        // The press tick, 198 ticks and this press make 199 ticks after the jab, still cooling.
        // The next press is tick 200 and lands, for 22 in total.
        ticks(198);
        press(GLFW.GLFW_KEY_Z);
        assertEquals(11, damageTaken(target), "a jab 199 ticks later is still cooling down");
        press(GLFW.GLFW_KEY_Z);
        assertEquals(22, damageTaken(target), "a jab 200 ticks later lands");
    }

    @Test
    void jabHitsOnlyTheNearestTargetWithinReach() {
        hold(LIGHT_RAPIER_ITEM, null);
        class_1309 near = target(3);
        class_1309 behind = target(3.8);
        // From z -1.3 the near target at z 3.5 is 4.8 away, just out of reach. The miss still
        // starts the cooldown.
        player.setPosition(0.5, FLOOR, -1.3);
        press(GLFW.GLFW_KEY_Z);
        assertEquals(0, damageTaken(near), "the reach ends half a block short");
        assertEquals(JAB_COOLDOWN_TICKS, cooldown(LIGHT_RAPIER_ITEM), "a miss starts the cooldown too");

        player.setPosition(0.5, FLOOR, 0.5);
        ticks(200);
        // Back at z 0.5 the near target is hit, and the one 0.8 behind it is not: only the nearest
        // is struck.
        press(GLFW.GLFW_KEY_Z);
        assertEquals(11, damageTaken(near));
        assertEquals(0, damageTaken(behind));
    }

    @Test
    void emptyHandsSendNothing() {
        // Nothing is held, so Z deals no damage and leaves the rapier with no cooldown.
        class_1309 target = target(2);
        press(GLFW.GLFW_KEY_Z);
        assertEquals(0, damageTaken(target));
        assertEquals(0, cooldown(LIGHT_RAPIER_ITEM));
    }

    /** Holds the Light Rapier with the Light Core in the off hand, and binds the core by using it. */
    void bindCore() {
        hold(LIGHT_RAPIER_ITEM, LIGHT_CORE_ITEM);
        player.useItem(class_1268.field_5810);
    }

    /** Glides off (C), spends a tick in the air and lands: the landing arms the charge. */
    void glideAndLand() {
        bindCore();
        press(GLFW.GLFW_KEY_C);
        player.setOnGround(false);
        tick();
        player.setOnGround(true);
        tick();
    }

    @Test
    void usingTheCoreFromTheOffHandBindsItOnlyBesideTheRapier() {
        // Beside the Air Spear the off-hand use returns field_5812, sends the hint message and
        // binds nothing.
        hold(AIR_SPEAR_ITEM, LIGHT_CORE_ITEM);
        assertEquals(class_1269.field_5812, player.useItem(class_1268.field_5810));
        assertEquals("Hold the Light Rapier in your main hand to bind the core.", player.getLastMessage().getString());
        assertFalse(isCoreBound(player.method_5667()));

        // A main-hand use returns field_5811 and does not bind either.
        hold(LIGHT_CORE_ITEM, null);
        assertEquals(class_1269.field_5811, player.useItem(class_1268.MAIN_HAND), "a main-hand use passes");
        assertFalse(isCoreBound(player.method_5667()));

        bindCore();
        assertTrue(isCoreBound(player.method_5667()));
        assertEquals("Light Core bound. Press R to toggle beam mode.", player.getLastMessage().getString());
    }

    @Test
    void slashKnocksTheTargetAwayFromThePlayer() {
        hold(LIGHT_RAPIER_ITEM, null);
        class_1309 target = target(2);
        press(GLFW.GLFW_KEY_X);
        assertEquals(10, damageTaken(target));
        assertTrue(target.getVelocity().field_1350 > 1.1, "pushed along +z, away from the player");
        assertEquals(SLASH_COOLDOWN_TICKS, cooldown(LIGHT_RAPIER_ITEM));
    }

    @Test
    void aChargedSlashUsesTheChargeOnlyWhenItHits() {
        // This slash has no target, so it misses and the charge survives: the melee hit deals the
        // plain 9 plus the landing strike's 9.
        glideAndLand();
        press(GLFW.GLFW_KEY_X);
        class_1309 target = target(2);
        player.attack(target);
        assertEquals(18, damageTaken(target), "the missed slash kept the charge for the landing strike");

        // Waiting the aerial cooldown lets a second glide start.
        ticks(AERIAL_COOLDOWN_TICKS);
        glideAndLand();
        // This time the slash connects, at 9 instead of a plain slash's 10, and the following hit
        // adds just 9, so the slash used the charge.
        press(GLFW.GLFW_KEY_X);
        assertEquals(27, damageTaken(target), "the charged slash deals 9");
        player.attack(target);
        assertEquals(36, damageTaken(target), "the slash used the charge up");
    }

    @Test
    void beamModeFiresOneArmedBeamPerSwitchOn() {
        hold(LIGHT_RAPIER_ITEM, LIGHT_CORE_ITEM);
        class_1309 target = target(10);
        // Before binding, R does nothing.
        press(GLFW.GLFW_KEY_R);
        assertEquals(0, damageTaken(target), "an unbound player cannot switch beam mode");

        bindCore();
        press(GLFW.GLFW_KEY_R);
        // The first switch-on hits the target 10 blocks ahead for 6. Later ticks add nothing until
        // R turns the mode off and on again.
        assertEquals(6, damageTaken(target));
        ticks(10);
        assertEquals(6, damageTaken(target), "one shot per switch-on");
        press(GLFW.GLFW_KEY_R);
        ticks(10);
        assertEquals(6, damageTaken(target), "switching off fires nothing");
        press(GLFW.GLFW_KEY_R);
        assertEquals(12, damageTaken(target));
    }

    @Test
    void aerialGlideLaunchesThePlayer() {
        bindCore();
        // field_6017 is set to 5 so the glide can be seen resetting it to 0.
        player.field_6017 = 5;
        press(GLFW.GLFW_KEY_C);
        assertEquals(1.4, player.getVelocity().field_1351, 1e-9);
        assertEquals(0, player.field_6017);
        class_1293 slowFalling = player.getEffect(class_1294.field_5906);
        assertEquals(120, slowFalling.duration());
        assertEquals(AERIAL_COOLDOWN_TICKS, cooldown(LIGHT_RAPIER_ITEM));

        // While airborne, each tick adds 16 wing particles, all at the player's z and each more
        // than 0.4 to the side in x.
        player.setOnGround(false);
        int particles = world.getParticles().size();
        tick();
        assertEquals(16, world.getParticles().size() - particles);
        for (class_3218.Particle wing : world.getParticles().subList(particles, world.getParticles().size())) {
            assertEquals(0.5, wing.z(), 1e-9, "the wings spread to the sides, not ahead and behind");
            assertTrue(Math.abs(wing.x() - 0.5) > 0.4);
        }
    }

    @Test
    void landingFromTheGlideArmsTheLandingStrikeOnce() {
        glideAndLand();
        class_1309 target = target(2);
        player.attack(target);
        // The first hit after landing deals the rapier's 9 plus the landing strike's 9, and the
        // second only 9.
        assertEquals(18, damageTaken(target), "the landing strike's 9 and the rapier's hit");
        player.attack(target);
        assertEquals(27, damageTaken(target), "the charge was used up");
    }

    @Test
    void theLandingChargeExpiresAfter100TicksOnTheGround() {
        // 100 ticks on the ground still leave the charge armed. After 101 it is gone and the hit
        // adds only the plain 9.
        glideAndLand();
        ticks(100);
        class_1309 target = target(2);
        player.attack(target);
        assertEquals(18, damageTaken(target), "still armed 100 ticks after landing");

        ticks(AERIAL_COOLDOWN_TICKS);
        glideAndLand();
        ticks(101);
        player.attack(target);
        assertEquals(27, damageTaken(target), "expired 101 ticks after landing");
    }

    @Test
    void aPlainRapierHitDeals9() {
        hold(LIGHT_RAPIER_ITEM, null);
        class_1309 target = target(2);
        player.attack(target);
        assertEquals(9, damageTaken(target));
    }
}
