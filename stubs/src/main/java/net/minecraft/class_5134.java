// Stand-in for Minecraft's EntityAttributes (intermediary class_5134); each constant is itself the
// attribute: ATTACK_DAMAGE, ATTACK_KNOCKBACK, ATTACK_SPEED, ENTITY_INTERACTION_RANGE.
package net.minecraft;

public enum class_5134 {
    field_23721, field_23722, field_23723, field_47759
}
