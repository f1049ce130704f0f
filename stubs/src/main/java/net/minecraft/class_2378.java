// Stand-in for Minecraft's Registry (intermediary class_2378): stores entries by id and refuses an
// id taken twice.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.byId.putIfAbsent(id, entry) != null) {
            throw new IllegalStateException("Duplicate registration for " + id);
        }
        registry.ids.put(entry, id);
        return entry;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return method_10230(registry, key.value(), entry);
    }

    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    /** Host side: the entry registered under this id, or null. */
    public T get(class_2960 id) {
        return byId.get(id);
    }

    /** Host side: every registered id, in registration order. */
    public Iterable<class_2960> ids() {
        return byId.keySet();
    }
}
