/*
 * Checks resources against the item registry. Every item needs a translated name, exactly two
 * tooltip lines that are not raw keys, and a glint only for a fixed set. Every key binding needs a
 * translated name and category. It also follows each item's definition file to its model and
 * texture, and the sound's entry to its .ogg file, failing on any missing resource.
 */
package altatec;

import static altatec.LightRapierNetheriteRod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class TranslationTest extends GameTest {
    /**
     * A text equal to its own key, or blank, counts as unresolved.
     */
    static void assertResolves(String key) {
        String text = class_2561.method_43471(key).getString();
        assertNotEquals(key, text);
        assertFalse(text.isBlank(), key);
    }

    @Test
    void namesTooltipsAndKeysResolveAndTheGlintShowsWhereItShould() {
        // Only these seven items may report a glint through method_7886. The rest must report
        // none.
        Set<class_1792> glinting = Set.of(LIGHT_RAPIER_ITEM, AIR_SPEAR_ITEM, FROST_ICE_SWORD_ITEM, GREATER_WIND_RUNE_ITEM,
                ECLIPSE_ESSENCE_ITEM, SOLAR_ESSENCE_ITEM, LUNAR_ESSENCE_ITEM);
        int items = 0;
        for (class_2960 id : class_7923.field_41178.ids()) {
            class_1792 item = class_7923.field_41178.get(id);
            assertResolves("item." + id.namespace() + "." + id.path());
            List<class_2561> lines = new ArrayList<>();
            // Tooltip lines are collected in order. A line that starts with "item." is an
            // untranslated key.
            item.method_67187(new class_1799(item), null, null, lines::add, null);
            assertEquals(2, lines.size(), id.toString());
            lines.forEach(line -> assertFalse(line.getString().startsWith("item."), line.getString()));
            assertEquals(glinting.contains(item), item.method_7886(new class_1799(item)), id.toString());
            items++;
        }
        // The count of 16 means the registry holds exactly the mod's items, the same 16 that
        // LoadTest lists.
        assertEquals(16, items);
        for (class_304 key : class_304.registered()) {
            assertResolves(key.getTranslationKey());
            assertResolves(key.getCategory());
        }
    }

    /**
     * Loads a classpath resource as a JSON object and closes the stream even if parsing fails.
     */
    static JsonObject json(String path) throws Exception {
        try (InputStream in = TranslationTest.class.getClassLoader().getResourceAsStream(path)) {
            assertNotNull(in, path);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Builds the path from a namespaced id. For example, "ns:foo" with folder "items" and ".json"
     * gives "assets/ns/items/foo.json". It asserts the resource exists before returning the path.
     */
    static String file(String namespacedId, String folder, String extension) {
        String[] parts = namespacedId.split(":");
        String path = "assets/" + parts[0] + "/" + folder + "/" + parts[1] + extension;
        assertNotNull(TranslationTest.class.getClassLoader().getResource(path), path);
        return path;
    }

    @Test
    void everyItemHasAModelAndTextureAndTheSoundAFile() throws Exception {
        for (class_2960 id : class_7923.field_41178.ids()) {
            // The item definition names a model id, the model names its layer0 texture id, and
            // that texture must exist as a .png.
            String model = json(file(id.toString(), "items", ".json")).getAsJsonObject("model").get("model").getAsString();
            String texture = json(file(model, "models", ".json")).getAsJsonObject("textures").get("layer0").getAsString();
            file(texture, "textures", ".png");
        }
        class_2960 sound = MOVES_AND_ITEMS_SFX.id();
        JsonObject sounds = json("assets/" + sound.namespace() + "/sounds.json");
        // Only the first file listed under the sound's entry in sounds.json is checked for an
        // .ogg.
        file(sounds.getAsJsonObject(sound.path()).getAsJsonArray("sounds").get(0).getAsString(), "sounds", ".ogg");
    }
}
