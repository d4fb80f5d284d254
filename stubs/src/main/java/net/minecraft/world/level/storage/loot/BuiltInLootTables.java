// Stand-in for Minecraft 26.1's BuiltInLootTables.
package net.minecraft.world.level.storage.loot;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

/**
 * Declares only two of Minecraft's built-in loot tables.
 */
public final class BuiltInLootTables {
    public static final ResourceKey<LootTable> BASTION_TREASURE = register("chests/bastion_treasure");
    public static final ResourceKey<LootTable> ANCIENT_CITY = register("chests/ancient_city");
    private static ResourceKey<LootTable> register(String path) {
        return ResourceKey.create(Registries.LOOT_TABLE, Identifier.fromNamespaceAndPath("minecraft", path));
    }
}
