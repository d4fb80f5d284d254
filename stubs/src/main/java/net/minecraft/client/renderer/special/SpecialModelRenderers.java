// Stand-in for Minecraft 26.1's SpecialModelRenderers.
package net.minecraft.client.renderer.special;

import com.mojang.serialization.MapCodec;
import java.util.*;
import net.minecraft.resources.Identifier;

public final class SpecialModelRenderers {
    /**
     * A plain HashMap here, while the game's ID_MAPPER is a late-bound id mapper.
     */
    public static final Map<Identifier, MapCodec<? extends SpecialModelRenderer.Unbaked>> ID_MAPPER = new HashMap<>();
}
