// Stand-in for Minecraft 26.1's Enchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;

/**
 * Holds only a supported-items tag, while Minecraft's record also carries the enchantment's
 * definition and effects.
 */
public record Enchantment(TagKey<Item> supportedItems) {
    public boolean isSupportedItem(ItemStack stack) { return stack.typeHolder().is(supportedItems); }
}
