// Stand-in for Minecraft's SoundEvents (intermediary class_3417): the constants the mod plays,
// named after their intermediary fields.
package net.minecraft;

/**
 * Each sound's id is "minecraft:" plus its field name, unlike Minecraft, where the id is the
 * sound's own name.
 */
public final class class_3417 {
    public static final class_3414 field_14706 = class_3414.vanilla("field_14706");
    public static final class_3414 field_14745 = class_3414.vanilla("field_14745");
    public static final class_3414 field_14757 = class_3414.vanilla("field_14757");
    public static final class_3414 field_14840 = class_3414.vanilla("field_14840");
    public static final class_3414 field_14843 = class_3414.vanilla("field_14843");
    public static final class_3414 field_14869 = class_3414.vanilla("field_14869");
    public static final class_3414 field_14967 = class_3414.vanilla("field_14967");
    public static final class_3414 field_14999 = class_3414.vanilla("field_14999");
    public static final class_3414 field_15081 = class_3414.vanilla("field_15081");
    public static final class_3414 field_26980 = class_3414.vanilla("field_26980");
    public static final class_3414 field_26982 = class_3414.vanilla("field_26982");
    public static final class_3414 field_43154 = class_3414.vanilla("field_43154");
    public static final class_6880<class_3414> field_14896 = new class_6880<>(class_3414.vanilla("field_14896"));
}
