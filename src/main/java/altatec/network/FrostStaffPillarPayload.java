/*
 * Payload with no components; the frost_staff_pillar path in its identifier is the entire message.
 */
package altatec.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record FrostStaffPillarPayload() implements class_8710 {

    /**
     * Single shared value; records without components compare equal, so a fresh instance behaves
     * the same.
     */
    public static final FrostStaffPillarPayload INSTANCE = new FrostStaffPillarPayload();

    // 使用 Id 類別
    public static final class_8710.class_9154<FrostStaffPillarPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "frost_staff_pillar")
    );

    public static final class_9139<class_9129, FrostStaffPillarPayload> CODEC = class_9139.method_56431(INSTANCE);

    /**
     * Static ID, independent of the instance.
     */
    @Override
    public class_8710.class_9154<FrostStaffPillarPayload> method_56479() {
        return ID;
    }
}
