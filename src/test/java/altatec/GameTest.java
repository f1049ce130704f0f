package altatec;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;

/**
 * Loads the mod on the stand-in host and opens a fresh world with one player standing on the floor
 * at (0.5, 64, 0.5), looking along +z. Every job is driven as the game drives it: key presses and
 * game ticks, item use and attacks.
 */
abstract class GameTest {
    static final double FLOOR = MinecraftServer.GROUND_Y + 1;
    MinecraftServer server;
    class_3218 world;
    class_3222 player;

    @BeforeEach
    void openWorld() {
        StandInLoader.load();
        server = new MinecraftServer();
        world = server.getWorld();
        player = server.join();
    }

    void hold(class_1792 mainHand, class_1792 offHand) {
        player.method_31548().method_5447(0, mainHand == null ? class_1799.EMPTY : new class_1799(mainHand));
        player.method_31548().offHand = offHand == null ? class_1799.EMPTY : new class_1799(offHand);
    }

    /** A living target with 100 health standing on the floor, this far ahead of the player. */
    class_1309 target(double ahead) {
        class_1309 target = world.spawn(new class_1309(world), 0.5, FLOOR, 0.5 + ahead);
        target.setHealth(100);
        return target;
    }

    static float damageTaken(class_1309 target) {
        return 100 - target.getHealth();
    }

    int cooldown(class_1792 item) {
        return player.method_7357().get(class_7923.field_41178.method_10221(item));
    }

    /** The player presses the key, then a game tick runs. */
    void press(int key) {
        class_304.press(key);
        tick();
    }

    void tick() {
        class_310.method_1551().tick();
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) {
            tick();
        }
    }
}
