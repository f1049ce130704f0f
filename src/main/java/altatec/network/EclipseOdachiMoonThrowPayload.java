/*
 * Empty payload marking the eclipse_odachi_moon_throw packet type; it holds no values, so every
 * instance is interchangeable with INSTANCE.
 */
package altatec.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record EclipseOdachiMoonThrowPayload() implements class_8710 {

    /**
     * Has to precede CODEC, which reads this field while the class initialises.
     */
    public static final EclipseOdachiMoonThrowPayload INSTANCE = new EclipseOdachiMoonThrowPayload();

    // 使用 Id 類別
    public static final class_8710.class_9154<EclipseOdachiMoonThrowPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("light-rapier-netherite-rod-6nosqndp", "eclipse_odachi_moon_throw")
    );

    // 既然沒有數據，直接使用 unit。這保證了伺服器和客戶端絕對一致。
    public static final class_9139<class_9129, EclipseOdachiMoonThrowPayload> CODEC = class_9139.method_56431(INSTANCE);

    /**
     * Returns the same ID whatever instance is asked.
     */
    @Override
    public class_8710.class_9154<EclipseOdachiMoonThrowPayload> method_56479() {
        return ID;
    }
}
