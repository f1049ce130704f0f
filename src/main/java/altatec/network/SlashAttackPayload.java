/*
 * Component-less payload; receivers tell it apart only by its slash_attack id.
 */
package altatec.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record SlashAttackPayload() implements class_8710 {

    public static final SlashAttackPayload INSTANCE = new SlashAttackPayload();

    // 使用 Id 類別
    public static final class_8710.class_9154<SlashAttackPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "slash_attack")
    );

    /**
     * Nothing to encode: the buffer is left untouched on write and read, and decoding hands back
     * INSTANCE.
     */
    public static final class_9139<class_9129, SlashAttackPayload> CODEC = class_9139.method_56431(INSTANCE);

    /**
     * Returns the shared static ID.
     */
    @Override
    public class_8710.class_9154<SlashAttackPayload> method_56479() {
        return ID;
    }
}
