// Stand-in for Fabric API's HudElementRegistry.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.*;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

/**
 * Of Fabric's registration methods only addLast exists here, while elements and extractAll are not
 * part of Fabric's class.
 */
public final class HudElementRegistry {
    private static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();
    public static void addLast(Identifier id, HudElement element) { ELEMENTS.put(id, element); }
    public static Map<Identifier, HudElement> elements() { return ELEMENTS; }
    public static void extractAll(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        ELEMENTS.values().forEach(element -> element.extractRenderState(graphics, deltaTracker));
    }
}
