// Stand-in for Minecraft 26.1's DataComponents.
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class DataComponents {
    public static final DataComponentType<Integer> DAMAGE = register("damage");
    public static final DataComponentType<Component> CUSTOM_NAME = register("custom_name");
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments");
    public static final DataComponentType<ItemContainerContents> CONTAINER = register("container");
    public static final DataComponentType<SeededContainerLoot> CONTAINER_LOOT = register("container_loot");
    public static final DataComponentType<BundleContents> BUNDLE_CONTENTS = register("bundle_contents");
    private static <T> DataComponentType<T> register(String name) {
        // Types here are built with no codecs, so nothing can be saved or synced with them,
        // whereas Minecraft registers each with its codecs.
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.parse(name), DataComponentType.<T>builder().build());
    }
}
