// Stand-in for Minecraft's SnowBlock (intermediary class_2488): LAYERS from 1 to 8, 1 by default.
package net.minecraft;

import java.util.Map;

public class class_2488 extends class_2248 {
    public static final class_2758 field_11518 = new class_2758("layers", 1, 8);

    public class_2488() {
        super(Map.of(field_11518, 1));
    }
}
