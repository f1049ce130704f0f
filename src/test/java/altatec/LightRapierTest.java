package altatec;

import static altatec.LightRapierNetheriteRod.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;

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
        player.setPosition(0.5, FLOOR, -1.3);
        press(GLFW.GLFW_KEY_Z);
        assertEquals(0, damageTaken(near), "the reach ends half a block short");
        assertEquals(JAB_COOLDOWN_TICKS, cooldown(LIGHT_RAPIER_ITEM), "a miss starts the cooldown too");

        player.setPosition(0.5, FLOOR, 0.5);
        ticks(200);
        press(GLFW.GLFW_KEY_Z);
        assertEquals(11, damageTaken(near));
        assertEquals(0, damageTaken(behind));
    }

    @Test
    void emptyHandsSendNothing() {
        class_1309 target = target(2);
        press(GLFW.GLFW_KEY_Z);
        assertEquals(0, damageTaken(target));
        assertEquals(0, cooldown(LIGHT_RAPIER_ITEM));
    }
}
