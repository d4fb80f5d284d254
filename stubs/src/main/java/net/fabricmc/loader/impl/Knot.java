// Stand-in for Fabric Loader's Knot: reads fabric.mod.json and runs the entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.loader.api.FabricLoader;

public final class Knot {
    private static boolean booted;
    /**
     * Only calls the entrypoints, once per JVM, whereas the real Knot launches the game through
     * its own class loader.
     */
    public static synchronized void boot() {
        if (booted) { return; }
        booted = true;
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }
    public static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (InputStream in = url.openStream()) {
                    mods.add(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
                }
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return mods;
    }
}
