/*
 * Payload with no fields, keyed toggle_eclipse_essence; it carries no value, only its type.
 */
package altatec.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ToggleEclipseEssencePayload() implements class_8710 {

    /**
     * Singleton returned by every decode; as a component-less record it equals any other instance.
     */
    public static final ToggleEclipseEssencePayload INSTANCE = new ToggleEclipseEssencePayload();

    // 使用 Id 類別
    public static final class_8710.class_9154<ToggleEclipseEssencePayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "toggle_eclipse_essence")
    );

    /**
     * Zero bytes each way.
     */
    public static final class_9139<class_9129, ToggleEclipseEssencePayload> CODEC = class_9139.method_56431(INSTANCE);

    @Override
    public class_8710.class_9154<ToggleEclipseEssencePayload> method_56479() {
        return ID;
    }
}
