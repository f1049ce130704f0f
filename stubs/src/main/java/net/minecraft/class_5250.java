// Stand-in for Minecraft's MutableText (intermediary class_5250).
package net.minecraft;

import java.util.List;

public class class_5250 extends class_2561 {
    class_5250(String key, String literal) {
        super(key, literal);
    }

    /**
     * Formats are only appended to the list, so a RESET clears nothing here, unlike Minecraft,
     * where RESET empties the text's style.
     */
    public class_5250 method_27692(class_124 format) {
        formatting.add(format);
        return this;
    }

    public class_5250 method_27695(class_124... formats) {
        formatting.addAll(List.of(formats));
        return this;
    }
}
