// Stand-in for Minecraft's World (intermediary class_1937): its time, its entities and a map of
// block states (air where unset). Sounds are recorded, not played.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    private long time;
    private final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_3414> sounds = new ArrayList<>();
    private final class_8109 damageSources = new class_8109();

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public long method_8510() {
        return time;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
            float volume, float pitch) {
        sounds.add(sound);
    }

    public void method_60511(class_1657 except, double x, double y, double z, class_6880<class_3414> sound,
            class_3419 category, float volume, float pitch) {
        sounds.add(sound.value());
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.AIR.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(new class_2338(pos.getX(), pos.getY(), pos.getZ()), state);
        return true;
    }

    /** The first non-air block on the segment, hit where the segment enters it; a miss at the end. */
    public class_3965 method_17742(class_3959 context) {
        class_243 start = context.start();
        class_243 delta = context.end().method_1020(start);
        int steps = (int) Math.ceil(delta.length() * 16) + 1;
        for (int i = 0; i <= steps; i++) {
            class_2338 pos = class_2338.method_49638(start.method_1019(delta.method_1021(i / (double) steps)));
            if (!method_8320(pos).method_26215()) {
                class_238 cell = new class_238(pos.x, pos.y, pos.z, pos.x + 1, pos.y + 1, pos.z + 1);
                return new class_3965(class_239.class_240.field_1332,
                        start.method_1019(delta.method_1021(Math.max(0, cell.entry(start, context.end())))));
            }
        }
        return new class_3965(class_239.class_240.MISS, context.end());
    }

    /** Host side: places the entity, standing on the ground if a block lies under its feet. */
    public <T extends class_1297> T spawn(T entity, double x, double y, double z) {
        entity.setPosition(x, y, z);
        entity.setOnGround(!method_8320(class_2338.method_49638(new class_243(x, y - 0.01, z))).method_26215());
        entities.add(entity);
        return entity;
    }

    /** Host side. */
    public void advanceTime() {
        time++;
    }

    /** Host side: every sound played so far. */
    public List<class_3414> getSounds() {
        return sounds;
    }
}
