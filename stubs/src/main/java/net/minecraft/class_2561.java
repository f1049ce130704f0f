// Stand-in for Minecraft's Text (intermediary class_2561): a translation key or a literal string,
// with its formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
    private final String key;
    private final String literal;
    protected final List<class_124> formatting = new ArrayList<>();

    class_2561(String key, String literal) {
        this.key = key;
        this.literal = literal;
    }

    public static class_5250 method_43471(String key) {
        return new class_5250(key, null);
    }

    public static class_5250 method_43470(String literal) {
        return new class_5250(null, literal);
    }

    /** Host side: the text as the player would read it. */
    public String getString() {
        return literal != null ? literal : key;
    }

    /** Host side. */
    public List<class_124> getFormatting() {
        return formatting;
    }
}
