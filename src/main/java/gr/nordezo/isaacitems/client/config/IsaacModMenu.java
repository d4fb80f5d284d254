/*
 * Hands Mod Menu a factory that builds IsaacConfigScreen with the calling screen as its parent.
 */
package gr.nordezo.isaacitems.client.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class IsaacModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return IsaacConfigScreen::new;
    }
}
