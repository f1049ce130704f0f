// Stand-in for Minecraft's ParticleTypes (intermediary class_2398); each constant is itself the
// particle type, named after its intermediary field. Particles are only recorded.
package net.minecraft;

public enum class_2398 {
    field_11204, field_11207, field_11216, field_11227, field_11230, field_11236, field_11240, field_11248,
    field_11249, field_11251, field_22246, field_23956, field_28013
}
