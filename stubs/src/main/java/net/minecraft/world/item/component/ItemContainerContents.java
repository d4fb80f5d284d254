// Stand-in for Minecraft 26.1's ItemContainerContents.
package net.minecraft.world.item.component;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public record ItemContainerContents(List<ItemStack> items) {
    /**
     * Copies the whole list; Minecraft also drops trailing empty stacks.
     */
    public static ItemContainerContents fromItems(List<ItemStack> items) {
        return new ItemContainerContents(List.copyOf(items));
    }
}
