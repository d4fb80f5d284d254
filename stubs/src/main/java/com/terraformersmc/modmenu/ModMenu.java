// Stand-in for Mod Menu: its config button opens a mod's config screen.
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public final class ModMenu {
    /** Presses the config button of the mod that offers a screen. */
    public static boolean openConfigScreen() {
        Minecraft minecraft = Minecraft.getInstance();
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            Screen screen = api.getModConfigScreenFactory().create(minecraft.screen);
            if (screen != null) {
                minecraft.setScreenAndShow(screen);
                return true;
            }
        }
        return false;
    }
}
