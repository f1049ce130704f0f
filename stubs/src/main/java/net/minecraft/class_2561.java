// Stand-in for Minecraft's Text (intermediary class_2561): a translation key or a literal string,
// with its formatting. Keys resolve through the loaded mods' en_us language files.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonParser;

public class class_2561 {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();
    private final String key;
    private final String literal;
    protected final List<class_124> formatting = new ArrayList<>();

    class_2561(String key, String literal) {
        this.key = key;
        this.literal = literal;
    }

    public static class_5250 method_43471(String key) {
        return new class_5250(key, null);
    }

    public static class_5250 method_43470(String literal) {
        return new class_5250(null, literal);
    }

    /** Host side: reads assets/<namespace>/lang/en_us.json from the classpath, if there is one. */
    public static void loadLanguage(String namespace) {
        InputStream in = class_2561.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        if (in == null) {
            return;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                    .forEach(entry -> TRANSLATIONS.put(entry.getKey(), entry.getValue().getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Host side: the text as the player would read it; a key with no entry shows the key itself. */
    public String getString() {
        return literal != null ? literal : TRANSLATIONS.getOrDefault(key, key);
    }
}
