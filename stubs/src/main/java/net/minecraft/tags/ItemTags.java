// Stand-in for Minecraft 26.1's ItemTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item>
            SWORDS = bind("swords"), PICKAXES = bind("pickaxes"), AXES = bind("axes"), SHOVELS = bind("shovels"),
            HOES = bind("hoes"), SPEARS = bind("spears"), ARROWS = bind("arrows"), HEAD_ARMOR = bind("head_armor"),
            CHEST_ARMOR = bind("chest_armor"), LEG_ARMOR = bind("leg_armor"), FOOT_ARMOR = bind("foot_armor"),
            CHEST_BOATS = bind("chest_boats"), BOATS = bind("boats"), SHULKER_BOXES = bind("shulker_boxes"),
            BUNDLES = bind("bundles"), RAILS = bind("rails"), BANNERS = bind("banners"), BEDS = bind("beds"),
            CANDLES = bind("candles"), SKULLS = bind("skulls"), HANGING_SIGNS = bind("hanging_signs"), SIGNS = bind("signs"),
            DYES = bind("dyes"), WOOL_CARPETS = bind("wool_carpets"), WOOL = bind("wool"), PLANKS = bind("planks"),
            LOGS = bind("logs"), LEAVES = bind("leaves"), SAPLINGS = bind("saplings"), WOODEN_DOORS = bind("wooden_doors"),
            WOODEN_STAIRS = bind("wooden_stairs"), WOODEN_SLABS = bind("wooden_slabs"),
            WOODEN_FENCES = bind("wooden_fences"), FENCE_GATES = bind("fence_gates"), TERRACOTTA = bind("terracotta"),
            CONCRETE = bind("concrete"), STONE_BRICKS = bind("stone_bricks"), WALLS = bind("walls"), SAND = bind("sand"),
            DIRT = bind("dirt"), FISHES = bind("fishes"), MEAT = bind("meat"), EGGS = bind("eggs"), COALS = bind("coals"),
            COMPASSES = bind("compasses");

    private static TagKey<Item> bind(String name) {
        return TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("minecraft", name));
    }
}
