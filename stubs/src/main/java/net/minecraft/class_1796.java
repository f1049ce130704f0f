// Stand-in for Minecraft's ItemCooldownManager (intermediary class_1796): the last cooldown length
// set for each item id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_2960, Integer> cooldowns = new HashMap<>();

    public void method_7906(class_2960 id, int ticks) {
        cooldowns.put(id, ticks);
    }

    /** Host side: the last cooldown set for this id, 0 if none. */
    public int get(class_2960 id) {
        return cooldowns.getOrDefault(id, 0);
    }
}
