/*
 * Empty custom payload: the packet's type, keyed by the aerial_lift path, is the whole message.
 */
package altatec.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record AerialLiftPayload() implements class_8710 {

    public static final AerialLiftPayload INSTANCE = new AerialLiftPayload();

    // 使用 Id 類別
    public static final class_8710.class_9154<AerialLiftPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "aerial_lift")
    );

    /**
     * Encodes nothing and decodes to INSTANCE; INSTANCE is declared first so it is already set
     * when this runs.
     */
    public static final class_9139<class_9129, AerialLiftPayload> CODEC = class_9139.method_56431(INSTANCE);

    @Override
    public class_8710.class_9154<AerialLiftPayload> method_56479() {
        return ID;
    }
}
