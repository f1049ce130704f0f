/*
 * No-data payload whose eclipse_odachi_solar_rush id is the only information it conveys.
 */
package altatec.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record EclipseOdachiSolarRushPayload() implements class_8710 {

    public static final EclipseOdachiSolarRushPayload INSTANCE = new EclipseOdachiSolarRushPayload();

    // 使用 Id 類別
    public static final class_8710.class_9154<EclipseOdachiSolarRushPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "eclipse_odachi_solar_rush")
    );

    /**
     * Reading consumes no bytes and yields INSTANCE; writing appends nothing, so the packet is
     * just its type.
     */
    public static final class_9139<class_9129, EclipseOdachiSolarRushPayload> CODEC = class_9139.method_56431(INSTANCE);

    /**
     * Returns the same ID for every instance.
     */
    @Override
    public class_8710.class_9154<EclipseOdachiSolarRushPayload> method_56479() {
        return ID;
    }
}
