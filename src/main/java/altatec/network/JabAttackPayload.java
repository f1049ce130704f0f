/*
 * Data-free payload identified by the jab_attack path in the mod's namespace.
 */
package altatec.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record JabAttackPayload() implements class_8710 {

    public static final JabAttackPayload INSTANCE = new JabAttackPayload();

    // 使用 Id 類別
    public static final class_8710.class_9154<JabAttackPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "jab_attack")
    );

    /**
     * Writes no bytes and decodes straight to INSTANCE, which must already be initialised above.
     */
    public static final class_9139<class_9129, JabAttackPayload> CODEC = class_9139.method_56431(INSTANCE);

    /**
     * Returns the class-wide ID.
     */
    @Override
    public class_8710.class_9154<JabAttackPayload> method_56479() {
        return ID;
    }
}
