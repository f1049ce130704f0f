// Stand-in for Minecraft's MinecraftServer, run as the client's integrated server: one world with a
// stone floor, the players, and the queue of tasks.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
    /** The floor's top is at y 63, so a player standing on it has y 64. */
    public static final int GROUND_Y = 63;
    private final class_3218 world = new class_3218();
    private final class_3324 playerManager = new class_3324();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    /** Opens the world, with a stone floor from -32 to 32 on x and z, as the client's world. */
    public MinecraftServer() {
        for (int x = -32; x <= 32; x++) {
            for (int z = -32; z <= 32; z++) {
                world.method_8501(new class_2338(x, GROUND_Y, z), class_2246.STONE.method_9564());
            }
        }
        class_310.method_1551().server = this;
        class_310.method_1551().field_1687 = world;
    }

    public class_3218 getWorld() {
        return world;
    }

    /** A player joins on the floor at (0.5, 64, 0.5), looking along +z, as the client's player. */
    public class_3222 join() {
        class_3222 player = world.spawn(new class_3222(world), 0.5, GROUND_Y + 1, 0.5);
        playerManager.method_14571().add(player);
        class_310.method_1551().field_1724 = player;
        return player;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Runs the queued tasks, counts a tick of item use, then END_SERVER_TICK; then time advances. */
    public void tick() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
        playerManager.method_14571().forEach(class_3222::tickItemUse);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        world.advanceTime();
    }
}
