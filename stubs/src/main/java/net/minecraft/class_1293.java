// Stand-in for Minecraft's StatusEffectInstance (intermediary class_1293).
package net.minecraft;

public record class_1293(class_1294 effect, int duration, int amplifier, boolean ambient, boolean showParticles,
        boolean showIcon) {
}
