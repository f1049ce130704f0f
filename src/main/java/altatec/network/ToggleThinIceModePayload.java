/*
 * Empty payload record identified by the toggle_thin_ice_mode path; its type is the whole content.
 */
package altatec.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ToggleThinIceModePayload() implements class_8710 {

    public static final ToggleThinIceModePayload INSTANCE = new ToggleThinIceModePayload();

    // 使用 Id 類別
    public static final class_8710.class_9154<ToggleThinIceModePayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "toggle_thin_ice_mode")
    );

    /**
     * Neither side reads or writes bytes; the decoded value is always INSTANCE.
     */
    public static final class_9139<class_9129, ToggleThinIceModePayload> CODEC = class_9139.method_56431(INSTANCE);

    /**
     * Returns the class-level ID.
     */
    @Override
    public class_8710.class_9154<ToggleThinIceModePayload> method_56479() {
        return ID;
    }
}
