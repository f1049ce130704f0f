/*
 * Field-less payload signalled purely by its toggle_hail_mode path under the shared namespace.
 */
package altatec.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ToggleHailModePayload() implements class_8710 {

    public static final ToggleHailModePayload INSTANCE = new ToggleHailModePayload();

    // 使用 Id 類別
    public static final class_8710.class_9154<ToggleHailModePayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "toggle_hail_mode")
    );

    /**
     * Encoding writes nothing; decoding reads nothing and returns INSTANCE, declared earlier so it
     * is non-null here.
     */
    public static final class_9139<class_9129, ToggleHailModePayload> CODEC = class_9139.method_56431(INSTANCE);

    /**
     * Static ID for every instance.
     */
    @Override
    public class_8710.class_9154<ToggleHailModePayload> method_56479() {
        return ID;
    }
}
