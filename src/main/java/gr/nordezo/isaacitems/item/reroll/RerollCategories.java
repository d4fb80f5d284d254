package gr.nordezo.isaacitems.item.reroll;

import gr.nordezo.isaacitems.IsaacItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Item-type pool lookup table for rerolls.
 *
 * <p>A reroll keeps an item within the same category by drawing a replacement from the items
 * of the tag it belongs to. Pools are read from the item registry's tags at lookup time (see
 * {@link #categoryOf} and {@link #poolFor}), so no item list is maintained by hand.
 */
public final class RerollCategories {

    /**
     * Ordered category table: {@link #categoryOf} returns the first tag below that a stack is
     * in, so the ordering decides which category wins when an item is in several tags. Most
     * entries are vanilla {@link ItemTags} constants; the {@code minecraft:trapdoors},
     * {@code buttons}, {@code bars} and {@code chains} tags are built by id, and
     * {@code copper_grates} is this mod's own tag.
     */
    public static final List<TagKey<Item>> CATEGORIES = List.of(
            ItemTags.SWORDS, ItemTags.PICKAXES, ItemTags.AXES, ItemTags.SHOVELS, ItemTags.HOES,
            ItemTags.SPEARS, ItemTags.ARROWS,
            ItemTags.HEAD_ARMOR, ItemTags.CHEST_ARMOR, ItemTags.LEG_ARMOR, ItemTags.FOOT_ARMOR,
            ItemTags.CHEST_BOATS, ItemTags.BOATS,
            ItemTags.SHULKER_BOXES, ItemTags.BUNDLES, ItemTags.RAILS, ItemTags.BANNERS, ItemTags.BEDS,
            ItemTags.CANDLES, ItemTags.SKULLS, ItemTags.HANGING_SIGNS, ItemTags.SIGNS,
            ItemTags.DYES, ItemTags.WOOL_CARPETS, ItemTags.WOOL,
            ItemTags.PLANKS, ItemTags.LOGS, ItemTags.LEAVES, ItemTags.SAPLINGS,
            ItemTags.WOODEN_DOORS, ItemTags.WOODEN_STAIRS, ItemTags.WOODEN_SLABS,
            ItemTags.WOODEN_FENCES, ItemTags.FENCE_GATES,
            ItemTags.TERRACOTTA, ItemTags.CONCRETE, ItemTags.STONE_BRICKS, ItemTags.WALLS,
            ItemTags.SAND, ItemTags.DIRT,
            vanillaTag("trapdoors"), vanillaTag("buttons"), vanillaTag("bars"), vanillaTag("chains"),
            modTag("copper_grates"),
            ItemTags.FISHES, ItemTags.MEAT, ItemTags.EGGS,
            ItemTags.COALS, ItemTags.COMPASSES);

    private RerollCategories() {
    }

    private static TagKey<Item> vanillaTag(String path) {
        return TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("minecraft", path));
    }

    private static TagKey<Item> modTag(String path) {
        return TagKey.create(Registries.ITEM, IsaacItems.id(path));
    }

    /**
     * Resolves {@code stack} to its category tag &mdash; the first entry of {@link #CATEGORIES}
     * that the stack is in.
     *
     * @return the matching category tag, or {@code null} for an empty stack or an item in none of them
     */
    public static TagKey<Item> categoryOf(ItemStack stack) {
        if (stack.isEmpty()) return null;
        var holder = stack.typeHolder();
        for (var category : CATEGORIES) {
            if (holder.is(category)) return category;
        }
        return null;
    }

    /**
     * Resolves {@code category}'s pool: every item currently in the tag, read from the item
     * registry.
     *
     * @return a fresh list of the tag's holders (an empty list for an unknown or absent tag)
     */
    public static List<Holder<Item>> poolFor(TagKey<Item> category) {
        var pool = new ArrayList<Holder<Item>>();
        for (var holder : BuiltInRegistries.ITEM.getTagOrEmpty(category)) {
            pool.add(holder);
        }
        return pool;
    }
}
