/*
 * Empty payload; its identifier, built from the shared namespace and the air_spear_thrust path, is
 * its only content.
 */
package altatec.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record AirSpearThrustPayload() implements class_8710 {

    public static final AirSpearThrustPayload INSTANCE = new AirSpearThrustPayload();

    // 使用 Id 類別
    public static final class_8710.class_9154<AirSpearThrustPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "air_spear_thrust")
    );

    /**
     * Must stay below INSTANCE: static fields initialise top to bottom, so the codec would
     * otherwise capture null.
     */
    public static final class_9139<class_9129, AirSpearThrustPayload> CODEC = class_9139.method_56431(INSTANCE);

    @Override
    public class_8710.class_9154<AirSpearThrustPayload> method_56479() {
        return ID;
    }
}
