/*
 * Empty payload whose toggle_beam_mode identifier is all it sends; no state travels with it.
 */
package altatec.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ToggleBeamModePayload() implements class_8710 {

    public static final ToggleBeamModePayload INSTANCE = new ToggleBeamModePayload();

    // 使用 Id 類別
    public static final class_8710.class_9154<ToggleBeamModePayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "toggle_beam_mode")
    );

    /**
     * Unit codec over INSTANCE; reordering so this precedes INSTANCE would pass null into it.
     */
    public static final class_9139<class_9129, ToggleBeamModePayload> CODEC = class_9139.method_56431(INSTANCE);

    /**
     * Identical ID for every instance.
     */
    @Override
    public class_8710.class_9154<ToggleBeamModePayload> method_56479() {
        return ID;
    }
}
