// Stand-in for Minecraft 26.1's Items: the few vanilla items a run needs.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item COMMAND_BLOCK = register("command_block", new Item.Properties());
    public static final Item SHULKER_BOX = register("shulker_box", new Item.Properties().stacksTo(1));
    public static final Item WHITE_SHULKER_BOX = register("white_shulker_box", new Item.Properties().stacksTo(1));
    public static final Item APPLE = register("apple", new Item.Properties());
    public static final Item IRON_SWORD = register("iron_sword", new Item.Properties().durability(250));
    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item.Properties().durability(1561));
    public static final Item DIAMOND_SHOVEL = register("diamond_shovel", new Item.Properties().durability(1561));
    public static final Item GOLDEN_APPLE = register("golden_apple", new Item.Properties());
    public static final Item BUNDLE = register("bundle", new Item.Properties().stacksTo(1));
    public static final Item WHITE_BUNDLE = register("white_bundle", new Item.Properties().stacksTo(1));
    public static final Item BARRIER = register("barrier", new Item.Properties());
    private static Item register(String name, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("minecraft", name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(properties.setId(key)));
    }
}
