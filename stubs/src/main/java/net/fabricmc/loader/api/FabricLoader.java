// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.loader.impl.Knot;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public static FabricLoader getInstance() { return INSTANCE; }
    /**
     * Comes from the fabric.gameDir system property, defaulting to target/run, not from the launch
     * as in Fabric Loader.
     */
    public Path getGameDir() { return Path.of(System.getProperty("fabric.gameDir", "target/run")).toAbsolutePath(); }
    public Path getConfigDir() { return getGameDir().resolve("config"); }
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : Knot.mods()) {
            JsonObject all = mod.getAsJsonObject("entrypoints");
            for (JsonElement name : all != null && all.has(key) ? all.getAsJsonArray(key) : new JsonArray()) {
                try {
                    // Each call builds a new instance of every named class through its no-argument
                    // constructor.
                    entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
            }
        }
        return entrypoints;
    }
}
