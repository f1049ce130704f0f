// Stand-in for Minecraft's Block (intermediary class_2248).
package net.minecraft;

import java.util.Map;

public class class_2248 {
    private final class_2680 defaultState;

    /**
     * Needs no settings, unlike Minecraft's Block constructor.
     */
    public class_2248() {
        this(Map.of());
    }

    protected class_2248(Map<class_2758, Integer> defaults) {
        this.defaultState = new class_2680(this, defaults);
    }

    public class_2680 method_9564() {
        return defaultState;
    }
}
