// Stand-in for Minecraft's BlockState (intermediary class_2680): a block and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2680(class_2248 block, Map<class_2758, Integer> values) {
    /**
     * Only the plain air block counts as air here, while Minecraft's isAir also holds for cave air
     * and void air.
     */
    public boolean method_26215() {
        return block == class_2246.AIR;
    }

    public class_2248 method_26204() {
        return block;
    }

    public Integer method_11654(class_2758 property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("No property " + property.name());
        }
        return values.get(property);
    }

    public class_2680 method_11657(class_2758 property, int value) {
        if (!values.containsKey(property) || value < property.min() || value > property.max()) {
            throw new IllegalArgumentException("Cannot set " + property.name() + " to " + value);
        }
        Map<class_2758, Integer> changed = new HashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }
}
