/*
 * Field-less payload record; the beam_attack path in its id is what a receiver keys on.
 */
package altatec.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record BeamAttackPayload() implements class_8710 {

    public static final BeamAttackPayload INSTANCE = new BeamAttackPayload();

    // 使用 Id 類別
    public static final class_8710.class_9154<BeamAttackPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "beam_attack")
    );

    /**
     * Since there is nothing to serialise, both ends read and write zero bytes and share INSTANCE.
     */
    public static final class_9139<class_9129, BeamAttackPayload> CODEC = class_9139.method_56431(INSTANCE);

    @Override
    public class_8710.class_9154<BeamAttackPayload> method_56479() {
        return ID;
    }
}
