// Stand-in for Minecraft's Direction (intermediary class_2350), horizontal directions only, and
// Direction.Type (class_2353).
package net.minecraft;

import java.util.Iterator;
import java.util.List;

public enum class_2350 {
    NORTH(0, -1), EAST(1, 0), SOUTH(0, 1), WEST(-1, 0);

    final int dx, dz;

    class_2350(int dx, int dz) {
        this.dx = dx;
        this.dz = dz;
    }

    public enum class_2353 implements Iterable<class_2350> {
        field_11062;

        @Override
        public Iterator<class_2350> iterator() {
            return List.of(NORTH, EAST, SOUTH, WEST).iterator();
        }
    }
}
