/*
 * Empty payload record, keyed frost_staff_ice_sword under the mod namespace, that carries meaning
 * only through its type.
 */
package altatec.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record FrostStaffIceSwordPayload() implements class_8710 {

    public static final FrostStaffIceSwordPayload INSTANCE = new FrostStaffIceSwordPayload();

    // 使用 Id 類別
    public static final class_8710.class_9154<FrostStaffIceSwordPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "frost_staff_ice_sword")
    );

    /**
     * Zero-length encoding; decoding returns the singleton, which is why INSTANCE is declared
     * above this field.
     */
    public static final class_9139<class_9129, FrostStaffIceSwordPayload> CODEC = class_9139.method_56431(INSTANCE);

    @Override
    public class_8710.class_9154<FrostStaffIceSwordPayload> method_56479() {
        return ID;
    }
}
