/*
 * Covers the Frost Staff in a fresh GameTest world. A charged item use fires an icicle, Z raises a
 * pillar or a mode's variant, and X swaps in an ice sword or a mode's blast or field. R toggles
 * the mode of whichever star is in the off hand. A mode runs for 1200 ticks and then recharges,
 * and it is used only while its star is held. Helpers place and read snow so the tests can check
 * which blocks the hail and thin-ice moves change, alongside damage, effects and cooldowns.
 */
package altatec;

import static altatec.LightRapierNetheriteRod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2488;
import net.minecraft.class_2680;
import net.minecraft.class_3417;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class FrostStaffTest extends GameTest {
    /**
     * Reads the block state at an integer position of the test world.
     */
    class_2680 block(int x, int y, int z) {
        return world.method_8320(new class_2338(x, y, z));
    }

    /**
     * Sets a snow block with the given layer count, so a test can check how a move adds to
     * existing snow.
     */
    void placeSnow(int x, int y, int z, int layers) {
        world.method_8501(new class_2338(x, y, z), class_2246.field_10477.method_9564().method_11657(class_2488.field_11518, layers));
    }

    /**
     * Fails with the position if the block is not snow, before the layer count is read.
     */
    int snowLayers(int x, int y, int z) {
        class_2680 state = block(x, y, z);
        assertSame(class_2246.field_10477, state.method_26204(), "snow at " + x + ", " + y + ", " + z);
        return state.method_11654(class_2488.field_11518);
    }

    /**
     * Checks the effect exists before reading it, and labels each failure with the effect's name.
     */
    static void assertEffect(class_1309 target, class_1294 type, int amplifier, int duration) {
        class_1293 effect = target.getEffect(type);
        assertNotNull(effect, type.name());
        assertEquals(amplifier, effect.amplifier(), type.name());
        assertEquals(duration, effect.duration(), type.name());
    }

    /** Switches the star's mode on with R, holding the staff and the star. */
    void modeOn(class_1792 star) {
        hold(FROST_STAFF_ITEM, star);
        press(GLFW.GLFW_KEY_R);
    }

    @Test
    void theIcicleFiresOnlyAfterAFullCharge() {
        hold(FROST_STAFF_ITEM, null);
        class_1309 target = target(15);
        // A release after 15 ticks of use returns false and fires nothing. The second use needs 16
        // ticks.
        player.useItem(class_1268.MAIN_HAND);
        ticks(15);
        assertFalse(player.releaseUseItem());
        assertEquals(0, damageTaken(target), "released after 15 ticks");

        player.useItem(class_1268.MAIN_HAND);
        ticks(16);
        assertTrue(player.releaseUseItem());
        assertEquals(6, damageTaken(target));
        assertEffect(target, class_1294.field_5909, 6, 12);
    }

    @Test
    void pillarRisesFromTheGroundAhead() {
        hold(FROST_STAFF_ITEM, null);
        class_1309 target = target(3);
        // The pillar's 10 damage and the effect at amplifier 4 for 20 ticks are the plain values
        // that the hail pillar changes.
        press(GLFW.GLFW_KEY_Z);
        assertEquals(10, damageTaken(target));
        assertEffect(target, class_1294.field_5909, 4, 20);
        assertEquals(0.9, target.getVelocity().field_1351, 1e-9);
        assertEquals(FROST_STAFF_PILLAR_COOLDOWN_TICKS, cooldown(FROST_STAFF_ITEM));
    }

    @Test
    void pillarWithNoGroundInReachDoesNothing() {
        hold(FROST_STAFF_ITEM, null);
        // Player and target are both 9 above the floor, so no ground is in reach. The target keeps
        // its spawn health of 20 and no cooldown starts.
        player.setPosition(0.5, FLOOR + 9, 0.5);
        class_1309 target = world.spawn(new class_1309(world), 0.5, FLOOR + 9, 3.5);
        press(GLFW.GLFW_KEY_Z);
        assertEquals(20, target.getHealth());
        assertEquals(0, cooldown(FROST_STAFF_ITEM));
    }

    @Test
    void hailModeRunsFor1200TicksThenRecharges() {
        modeOn(HAIL_STAR_ITEM);
        assertTrue(isHailMode(player));
        // Only particles added after this count are searched, so the aura must come from the tick
        // after switching on.
        int particles = world.getParticles().size();
        tick();
        assertTrue(world.getParticles().stream().skip(particles).anyMatch(p -> p.type() == class_2398.field_28013), "aura");
        // With the star gone from the off hand no aura appears, yet the mode keeps counting down.
        hold(FROST_STAFF_ITEM, null);
        particles = world.getParticles().size();
        ticks(1198);
        assertEquals(particles, world.getParticles().size(), "no aura while the star is not held");
        assertTrue(isHailMode(player));
        tick();
        assertFalse(isHailMode(player), "ran out after 1200 ticks");

        // Switching on fails while recharging. After 1198 more ticks the next R press switches it
        // on again.
        modeOn(HAIL_STAR_ITEM);
        assertFalse(isHailMode(player), "recharging");
        ticks(1198);
        press(GLFW.GLFW_KEY_R);
        assertTrue(isHailMode(player), "recharged 1200 ticks after running out");
        press(GLFW.GLFW_KEY_R);
        assertFalse(isHailMode(player));
        // This press fails because switching off also started the recharge.
        press(GLFW.GLFW_KEY_R);
        assertFalse(isHailMode(player), "switching off starts the recharge too");
    }

    @Test
    void hailPillarSharesThePillarCooldown() {
        modeOn(HAIL_STAR_ITEM);
        // The hail pillar deals 6 and adds field_5901, both effects for 45 ticks, instead of the
        // plain pillar's 10.
        class_1309 target = target(3.5);
        press(GLFW.GLFW_KEY_Z);
        assertEquals(6, damageTaken(target));
        assertEffect(target, class_1294.field_5909, 5, 45);
        assertEffect(target, class_1294.field_5901, 1, 45);
        // R switches hail mode off. The plain pillar that follows is still blocked, because both
        // share one cooldown.
        press(GLFW.GLFW_KEY_R);
        press(GLFW.GLFW_KEY_Z);
        assertEquals(6, damageTaken(target), "the plain pillar waits for the same cooldown");
    }

    @Test
    void aModeIsUsedOnlyWithItsStarInTheOffHand() {
        modeOn(HAIL_STAR_ITEM);
        // Hail mode stays on, but with the star gone the plain pillar's 10 damage lands instead.
        hold(FROST_STAFF_ITEM, null);
        class_1309 target = target(3);
        press(GLFW.GLFW_KEY_Z);
        assertEquals(10, damageTaken(target), "the plain pillar");
    }

    @Test
    void thinIceSlamFreezesTheArea() {
        modeOn(THIN_ICE_STAR_ITEM);
        assertTrue(isThinIceMode(player));
        class_1309 target = target(4.5);
        press(GLFW.GLFW_KEY_Z);
        assertEquals(15, damageTaken(target));
        assertEffect(target, class_1294.field_5909, 4, 28);
        assertEffect(target, class_1294.field_5901, 1, 28);
        // method_32312 reads 80 after the slam.
        assertEquals(80, target.method_32312());
        assertEquals(FROST_STAFF_THIN_ICE_SLAM_COOLDOWN_TICKS, cooldown(FROST_STAFF_ITEM));
    }

    @Test
    void iceSwordReplacesTheStaffFor200Ticks() {
        hold(FROST_STAFF_ITEM, null);
        press(GLFW.GLFW_KEY_X);
        // X puts the ice sword in the main hand and plays both sounds.
        assertTrue(player.method_6047().method_31574(FROST_ICE_SWORD_ITEM));
        assertTrue(world.getSounds().containsAll(List.of(class_3417.field_14843, MOVES_AND_ITEMS_SFX)));
        assertEquals(FROST_STAFF_ICE_SWORD_COOLDOWN_TICKS, cooldown(FROST_STAFF_ITEM));

        class_1309 target = target(2);
        player.attack(target);
        assertEquals(9.5, damageTaken(target), 1e-5);
        assertEffect(target, class_1294.field_5909, 3, 12);

        // The rod overwrites slot 0 and the light core goes into slot 1, which is then selected,
        // so the sword has left the hand.
        player.method_31548().method_5447(0, new class_1799(NETHERITE_ROD_ITEM));
        player.method_31548().method_5447(1, new class_1799(LIGHT_CORE_ITEM));
        player.method_31548().selectedSlot = 1;
        ticks(199);
        assertTrue(player.method_6047().method_31574(LIGHT_CORE_ITEM), "another slot is left alone");
        // The rod placed in slot 0 was replaced by the sword again, so the swap-back tracks the
        // sword's slot.
        player.method_31548().selectedSlot = 0;
        assertTrue(player.method_6047().method_31574(FROST_ICE_SWORD_ITEM), "put back when swapped away");
        // This tick ends the 200-tick span and returns the staff.
        tick();
        assertTrue(player.method_6047().method_31574(FROST_STAFF_ITEM), "the staff is handed back");
    }

    @Test
    void hailBlastHitsTheFirstTargetAndLeavesASnowCrater() {
        modeOn(HAIL_STAR_ITEM);
        class_1309 target = target(5);
        // Snow already at 7 and at 8 layers shows the blast adding two layers, capped at 8.
        placeSnow(1, 64, 5, 7);
        placeSnow(-1, 64, 5, 8);
        press(GLFW.GLFW_KEY_X);
        assertEquals(10, damageTaken(target));
        assertEffect(target, class_1294.field_5909, 7, 60);
        assertEffect(target, class_1294.field_5901, 2, 60);
        assertEquals(FROST_STAFF_HAIL_BLAST_COOLDOWN_TICKS, cooldown(FROST_STAFF_ITEM));
        // The target's block gets one fresh layer, and so does the diagonal neighbour (-1, 64, 6)
        // at the same level.
        assertEquals(1, snowLayers(0, 64, 5));
        assertEquals(1, snowLayers(-1, 64, 6));
        assertEquals(8, snowLayers(1, 64, 5), "two more layers, at most 8");
        assertEquals(8, snowLayers(-1, 64, 5));
        assertEquals(1, snowLayers(0, 65, 4), "beside the crater, one level up");
        // One level up, a diagonal block stays empty: only the four side blocks get snow there.
        assertTrue(block(1, 65, 6).method_26215(), "only the four sides");
    }

    @Test
    void hailBlastStopsAtAWallBeforeTheTarget() {
        modeOn(HAIL_STAR_ITEM);
        class_1309 target = target(5);
        // The eyes are at 64 + 1.62 = 65.62, so a block at y 65 and z 3 stands in the ray's path
        // before the target at z 5.5.
        world.method_8501(new class_2338(0, 65, 3), class_2246.field_10110.method_9564());
        press(GLFW.GLFW_KEY_X);
        assertEquals(0, damageTaken(target));
        assertEquals(1, snowLayers(0, 66, 2), "beside the wall, one level up");
    }

    @Test
    void hailBlastWithNoTargetLandsOnTheFirstBlockHit() {
        modeOn(HAIL_STAR_ITEM);
        // Pitch 45 drops the ray one block per block forward. From 65.62 it reaches the floor top
        // at 64 after 1.62 blocks, at z 0.5 + 1.62 = 2.12, so snow lands at z 2.
        player.setRotation(0, 45);
        press(GLFW.GLFW_KEY_X);
        assertEquals(1, snowLayers(0, 64, 2), "the eyes are 1.62 above the floor");
        assertTrue(block(0, 64, 4).method_26215());
    }

    @Test
    void thinIceFieldFreezesEveryoneAroundAndTheGround() {
        modeOn(THIN_ICE_STAR_ITEM);
        class_1309 near = target(3);
        class_1309 edge = target(7);
        class_1309 beyond = target(9);
        // method_32317(200) gives the edge target more than the field's 90, to show a larger value
        // is kept.
        edge.method_32317(200);
        placeSnow(2, 64, 0, 1);
        press(GLFW.GLFW_KEY_X);
        for (class_1309 target : List.of(near, edge)) {
            assertEquals(4, damageTaken(target));
            assertEffect(target, class_1294.field_5909, 6, 90);
            assertEffect(target, class_1294.field_5901, 2, 90);
            assertEffect(target, class_1294.field_5899, 0, 80);
        }
        assertEquals(90, near.method_32312());
        assertEquals(200, edge.method_32312(), "a longer freeze is kept");
        // The target 9 blocks ahead is out of reach, while the one at 7 is hit.
        assertEquals(0, damageTaken(beyond));
        // The changed ground spans -7 to 7 on both axes, a 15 by 15 square: (7, 64, -7) is changed
        // and (8, 64, 0) is not.
        assertSame(class_2246.field_10110, block(7, 64, -7).method_26204());
        assertTrue(block(8, 64, 0).method_26215(), "outside the 15 by 15 square");
        // The one existing layer gains two, reaching 3.
        assertEquals(3, snowLayers(2, 64, 0));
        assertEquals(FROST_STAFF_THIN_ICE_FIELD_COOLDOWN_TICKS, cooldown(FROST_STAFF_ITEM));
    }
}
