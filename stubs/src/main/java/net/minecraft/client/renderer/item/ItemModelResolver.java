// Stand-in for Minecraft 26.1's ItemModelResolver.
package net.minecraft.client.renderer.item;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.client.renderer.special.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;

public class ItemModelResolver {
    private final ResourceManager resources;
    private final Map<Identifier, SpecialModelRenderer> baked = new HashMap<>();

    public ItemModelResolver(ResourceManager resources) { this.resources = resources; }

    public void updateForLiving(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, LivingEntity entity) {
        state.clear();
        if (stack.isEmpty()) {
            return;
        }
        Identifier item = BuiltInRegistries.ITEM.getKey(stack.getItem());
        JsonObject model;
        try (Reader reader = new InputStreamReader(resources.getResourceOrThrow(
                Identifier.fromNamespaceAndPath(item.namespace(), "items/" + item.path() + ".json")).open())) {
            model = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("model");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Only plain and special models are understood, and any other type, such as condition or
        // select, throws, whereas the game bakes every type when resources load.
        switch (model.get("type").getAsString()) {
            case "minecraft:model" -> state.model = Identifier.parse(model.get("model").getAsString());
            case "minecraft:special" -> state.special = baked.computeIfAbsent(item, id -> {
                JsonObject special = model.getAsJsonObject("model");
                var codec = SpecialModelRenderers.ID_MAPPER.get(Identifier.parse(special.get("type").getAsString()));
                return codec.decode(special).bake(new SpecialModelRenderer.BakingContext());
            });
            default -> throw new IllegalStateException("Unknown item model type for " + item);
        }
    }
}
