// Stand-in for Minecraft's RegistryByteBuf (intermediary class_9129): the buffer a payload passes
// through; the mod's unit codecs write nothing into it.
package net.minecraft;

public class class_9129 {
}
