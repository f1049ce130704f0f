// Stand-in for Minecraft's Blocks (intermediary class_2246): air, stone for the host's ground, snow
// (field_10477) and frosted ice (field_10110).
package net.minecraft;

public final class class_2246 {
    public static final class_2248 AIR = new class_2248();
    public static final class_2248 STONE = new class_2248();
    public static final class_2488 field_10477 = new class_2488();
    public static final class_2248 field_10110 = new class_2248();
}
