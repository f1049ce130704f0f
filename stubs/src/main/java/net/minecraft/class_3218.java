// Stand-in for Minecraft's ServerWorld (intermediary class_3218): particles are recorded, not shown.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    private final List<Particle> particles = new ArrayList<>();

    public class_3218() {
        super(false);
    }

    public int method_65096(class_2398 type, double x, double y, double z, int count, double dx, double dy, double dz,
            double speed) {
        particles.add(new Particle(type, x, y, z, count));
        return count;
    }

    /** Host side: every particle burst spawned so far. */
    public List<Particle> getParticles() {
        return particles;
    }

    public record Particle(class_2398 type, double x, double y, double z, int count) {
    }
}
