// Stand-in for Minecraft's ProjectileUtil (intermediary class_1675).
package net.minecraft;

import java.util.function.Predicate;

public final class class_1675 {
    /** Of the entities inside box that pass predicate, the one whose box (grown by margin) the segment enters first; null if none. */
    public static class_3966 method_37226(class_1937 world, class_1297 except, class_243 start, class_243 end, class_238 box,
            Predicate<class_1297> predicate, float margin) {
        class_1297 first = null;
        double firstEntry = Double.MAX_VALUE;
        for (class_1297 entity : world.method_8390(class_1297.class, box, e -> e != except && predicate.test(e))) {
            double entry = entity.method_5829().method_1014(margin).entry(start, end);
            if (entry >= 0 && entry < firstEntry) {
                first = entity;
                firstEntry = entry;
            }
        }
        return first == null ? null : new class_3966(first);
    }
}
