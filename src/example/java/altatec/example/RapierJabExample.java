package altatec.example;

import altatec.LightRapierNetheriteRod;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

/**
 * Example on the stand-in host: loads the mod, opens a world, and has a player holding the Light
 * Rapier press Z at a target 2 blocks in front of the player's eyes.
 */
public class RapierJabExample {
    public static void main(String[] args) {
        StandInLoader.load();
        MinecraftServer server = new MinecraftServer();
        class_3218 world = server.getWorld();
        class_3222 player = server.join();
        player.method_31548().method_5447(0, new class_1799(LightRapierNetheriteRod.LIGHT_RAPIER_ITEM));
        class_1309 target = world.spawn(new class_1309(world), player.method_23317(), player.method_23318(), player.method_23321() + 2);

        System.out.println("Target health before the jab: " + target.getHealth());
        class_304.press(GLFW.GLFW_KEY_Z);
        class_310.method_1551().tick();
        System.out.println("Target health after the jab:  " + target.getHealth());
    }
}
