// Stand-in for Minecraft's KeyBinding (intermediary class_304). The host presses a key by its code;
// every registered binding on that code counts the press, and wasPressed counts it down.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> REGISTERED = new ArrayList<>();
    private final String translationKey;
    private final int code;
    private final String category;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /** Host side: called when the binding is registered. */
    public static void register(class_304 binding) {
        REGISTERED.add(binding);
    }

    /** Host side. */
    public static List<class_304> registered() {
        return REGISTERED;
    }

    /** Host side: the player presses the key with this GLFW code. */
    public static void press(int code) {
        REGISTERED.stream().filter(binding -> binding.code == code).forEach(binding -> binding.timesPressed++);
    }

    /** Host side. */
    public String getTranslationKey() {
        return translationKey;
    }

    /** Host side. */
    public int getCode() {
        return code;
    }

    /** Host side. */
    public String getCategory() {
        return category;
    }
}
