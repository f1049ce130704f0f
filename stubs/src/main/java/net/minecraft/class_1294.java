// Stand-in for Minecraft's StatusEffects (intermediary class_1294); each constant is itself the
// effect: SLOWNESS, MINING_FATIGUE, SLOW_FALLING, POISON.
package net.minecraft;

public enum class_1294 {
    field_5909, field_5901, field_5906, field_5899
}
