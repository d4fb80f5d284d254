// Stand-in for Minecraft 26.1's BundleContents.
package net.minecraft.world.item.component;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public record BundleContents(List<ItemStack> items) { }
