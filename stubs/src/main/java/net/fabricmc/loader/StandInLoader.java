// Stand-in for Fabric Loader: reads every fabric.mod.json on the classpath, loads each mod's
// language file, and calls the "main" entrypoints, then the "client" ones, once per run. No mixin
// is applied.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;

public final class StandInLoader {
    private static boolean loaded;

    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        List<String> main = new ArrayList<>();
        List<String> client = new ArrayList<>();
        try {
            Enumeration<URL> files = StandInLoader.class.getClassLoader().getResources("fabric.mod.json");
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                    class_2561.loadLanguage(mod.get("id").getAsString());
                    JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                    if (entrypoints != null) {
                        addNames(entrypoints.getAsJsonArray("main"), main);
                        addNames(entrypoints.getAsJsonArray("client"), client);
                    }
                }
            }
            for (String name : main) {
                ((ModInitializer) create(name)).onInitialize();
            }
            for (String name : client) {
                ((ClientModInitializer) create(name)).onInitializeClient();
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the mods", e);
        }
    }

    private static void addNames(JsonArray names, List<String> into) {
        if (names != null) {
            // Each entry must be a plain string; Fabric Loader also accepts an object naming an
            // adapter and a value, which fails here.
            names.forEach(name -> into.add(name.getAsString()));
        }
    }

    private static Object create(String className) throws ReflectiveOperationException {
        // Only a class name with a no-argument constructor works; Fabric Loader also accepts
        // references to a static field or method.
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
