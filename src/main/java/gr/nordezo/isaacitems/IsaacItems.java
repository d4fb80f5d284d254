/*
 * Entry point for the common (server and client) mod setup. It loads the config before any
 * registry class initializes, then runs each registry's initialize() in a fixed order. The static
 * id() helper builds identifiers in the mod's own namespace.
 */
package gr.nordezo.isaacitems;

import gr.nordezo.isaacitems.config.IsaacConfig;
import gr.nordezo.isaacitems.network.ModNetworking;
import gr.nordezo.isaacitems.registry.ModComponents;
import gr.nordezo.isaacitems.registry.ModCreativeTab;
import gr.nordezo.isaacitems.registry.ModEvents;
import gr.nordezo.isaacitems.registry.ModItems;
import gr.nordezo.isaacitems.registry.ModLoot;
import gr.nordezo.isaacitems.registry.ModSounds;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IsaacItems implements ModInitializer {

    public static final String MOD_ID = "isaacitems";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        IsaacConfig.load();
        ModComponents.initialize();
        ModItems.initialize();
        ModSounds.initialize();
        ModNetworking.initialize();
        ModCreativeTab.initialize();
        ModLoot.initialize();
        ModEvents.initialize();
        LOGGER.info("[{}] initializing", MOD_ID);
    }

    /**
     * Prefixes a path with MOD_ID, so id("spindown_hud") yields the identifier
     * isaacitems:spindown_hud.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
