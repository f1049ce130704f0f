// Stand-in for Minecraft's DamageSource (intermediary class_1282): names its attacker.
package net.minecraft;

public record class_1282(class_1297 attacker) {
}
