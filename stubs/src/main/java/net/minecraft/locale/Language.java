// Stand-in for Minecraft 26.1's Language.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public final class Language {
    private static Map<String, String> table;

    public static synchronized String get(String key) {
        if (table == null) {
            table = new HashMap<>();
            try {
                for (URL assets : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                    // Only assets in plain folders are read and only en_us, so translations inside
                    // jars are missed; Minecraft loads languages from every resource pack.
                    if (!assets.getProtocol().equals("file")) {
                        continue;
                    }
                    try (var namespaces = Files.list(Path.of(assets.toURI()))) {
                        for (Path lang : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                            JsonParser.parseString(Files.readString(lang)).getAsJsonObject().entrySet()
                                    .forEach(entry -> table.put(entry.getKey(), entry.getValue().getAsString()));
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException(e);
            }
        }
        return table.getOrDefault(key, key);
    }
}
