/*
 * Keeps the mod's tunable settings in one shared instance that Gson maps to and from a JSON file
 * in the Fabric config folder. load() replaces that instance with the parsed file and writes it
 * back; when the file is missing, it creates one from the defaults. get() returns whichever
 * instance is current, so a caller that holds onto it across a load keeps the old values.
 */
package gr.nordezo.isaacitems.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import gr.nordezo.isaacitems.IsaacItems;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Everything worth tweaking, in one JSON file in the config folder.
 */

public final class IsaacConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Starts out as the defaults, so get() works even before load() runs.
     */
    private static IsaacConfig instance = new IsaacConfig();

    /**
     * DiceCharge.max() reads any value below 1 as 1.
     */
    public int diceMaxCharge             = 6;

    public boolean diceChargeHostileOnly = true;

    public boolean spindownBlacklistEnabled = true;
    public boolean spindownWrapAround       = true;

    public boolean spindownHudEnabled  = true;
    public String spindownHudAnchor    = "TOP_LEFT";
    public int spindownHudOffsetX      = 4;
    public int spindownHudOffsetY      = 4;

    private IsaacConfig() {
    }

    public static IsaacConfig get() {
        return instance;
    }

    public static void load() {
        final var path = path();
        if (!Files.exists(path)) {
            save(path, instance);
            return;
        }
        try (Reader reader = Files.newBufferedReader(path)) {
            // Gson builds the object through the no-arg constructor, so keys missing from the file
            // keep their field defaults; an empty file parses to null.
            final var read = GSON.fromJson(reader, IsaacConfig.class);
            if (read != null) {
                instance = read;
            }
            // Write back so new fields show up with their defaults and a typo'd key
            // does not sit there looking like a working setting.
            save(path, instance);
        } catch (IOException | JsonSyntaxException e) {
            // The current instance is kept and the broken file is not rewritten.
            IsaacItems.LOGGER.error("[{}] couldn't read {} - using defaults", IsaacItems.MOD_ID, path, e);
        }
    }

    public static void save() {
        save(path(), instance);
    }

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve("isaacitems.json");
    }

    private static void save(Path path, IsaacConfig config) {
        try {
            // Creates the config folder on first run; if it already exists, this does nothing.
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException e) {
            IsaacItems.LOGGER.error("[{}] couldn't write {}", IsaacItems.MOD_ID, path, e);
        }
    }
}
