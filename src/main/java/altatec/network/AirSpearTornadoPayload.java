/*
 * Payload with no data whose type, keyed air_spear_tornado, is the whole message.
 */
package altatec.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record AirSpearTornadoPayload() implements class_8710 {

    public static final AirSpearTornadoPayload INSTANCE = new AirSpearTornadoPayload();

    // 使用 Id 類別
    public static final class_8710.class_9154<AirSpearTornadoPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "air_spear_tornado")
    );

    /**
     * Zero-byte codec: encoding writes nothing, decoding ignores the buffer and returns the
     * INSTANCE singleton.
     */
    public static final class_9139<class_9129, AirSpearTornadoPayload> CODEC = class_9139.method_56431(INSTANCE);

    /**
     * Returns the static ID, the same object for every instance.
     */
    @Override
    public class_8710.class_9154<AirSpearTornadoPayload> method_56479() {
        return ID;
    }
}
