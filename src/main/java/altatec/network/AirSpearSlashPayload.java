/*
 * Signal-only payload with no fields, told apart from the mod's other payloads by its
 * air_spear_slash path.
 */
package altatec.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record AirSpearSlashPayload() implements class_8710 {

    /**
     * Any instance equals this one, since a record without components compares equal to every
     * other of its type.
     */
    public static final AirSpearSlashPayload INSTANCE = new AirSpearSlashPayload();

    // 使用 Id 類別
    public static final class_8710.class_9154<AirSpearSlashPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "air_spear_slash")
    );

    public static final class_9139<class_9129, AirSpearSlashPayload> CODEC = class_9139.method_56431(INSTANCE);

    @Override
    public class_8710.class_9154<AirSpearSlashPayload> method_56479() {
        return ID;
    }
}
