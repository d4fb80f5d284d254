// Stand-in for Minecraft 26.1's Items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
    public static final Item AIR = register("air");
    /**
     * Air, command block and shulker box are plain Items here, not the block items Minecraft
     * registers.
     */
    public static final Item COMMAND_BLOCK = register("command_block");
    public static final Item SHULKER_BOX = register("shulker_box", new Item.Properties().stacksTo(1));
    /**
     * Apples get no food properties here, unlike in Minecraft.
     */
    public static final Item APPLE = register("apple");
    public static final Item IRON_SWORD = register("iron_sword", new Item.Properties().durability(250));
    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item.Properties().durability(1561));
    public static final Item DIAMOND_SHOVEL = register("diamond_shovel", new Item.Properties().durability(1561));
    public static final Item GOLDEN_APPLE = register("golden_apple");
    public static final Item BARRIER = register("barrier");
    private static Item register(String name) { return register(name, new Item.Properties()); }
    private static Item register(String name, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("minecraft", name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(properties.setId(key)));
    }
}
