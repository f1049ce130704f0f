/*
 * Component-less payload record whose aerial_slam id is the only thing a receiver can tell from
 * it.
 */
package altatec.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record AerialSlamPayload() implements class_8710 {

    public static final AerialSlamPayload INSTANCE = new AerialSlamPayload();

    // 使用 Id 類別
    public static final class_8710.class_9154<AerialSlamPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "aerial_slam")
    );

    /**
     * Reading gives back the shared INSTANCE rather than a new record, and writing adds no bytes
     * to the buffer.
     */
    public static final class_9139<class_9129, AerialSlamPayload> CODEC = class_9139.method_56431(INSTANCE);

    @Override
    public class_8710.class_9154<AerialSlamPayload> method_56479() {
        return ID;
    }
}
