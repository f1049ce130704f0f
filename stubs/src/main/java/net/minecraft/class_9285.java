// Stand-in for Minecraft's AttributeModifiersComponent (intermediary class_9285) and its Builder
// (class_9286): a list of entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_9285(List<Entry> entries) {
    public static class_9286 method_57480() {
        return new class_9286();
    }

    /** Host side: the sum of the ADD_VALUE modifiers on this attribute in this slot. */
    public double total(class_5134 attribute, class_9274 slot) {
        return entries.stream()
                .filter(e -> e.attribute() == attribute && e.slot() == slot)
                .mapToDouble(e -> e.modifier().value())
                .sum();
    }

    public record Entry(class_5134 attribute, class_1322 modifier, class_9274 slot) {
    }

    public static class class_9286 {
        private final List<Entry> entries = new ArrayList<>();

        public class_9286 method_57487(class_5134 attribute, class_1322 modifier, class_9274 slot) {
            entries.add(new Entry(attribute, modifier, slot));
            return this;
        }

        public class_9285 method_57486() {
            return new class_9285(List.copyOf(entries));
        }
    }
}
