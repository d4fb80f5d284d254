/*
 * Hooks loot-table modification and adds an extra single-roll pool holding one dice item to chosen
 * vanilla tables, gated by a random chance. The two table sets are checked independently, so a key
 * listed in both would receive two separate pools.
 */
package gr.nordezo.isaacitems.registry;

import java.util.Set;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

/** Adds rare dice drops to a few vanilla loot tables. */
public final class ModLoot {
    /** Loot tables that can roll a D6. */
    private static final Set<ResourceKey<LootTable>> D6_CHESTS = Set.of(
            BuiltInLootTables.BASTION_TREASURE
    );

    /** Loot tables that can roll a Spindown Dice. */
    private static final Set<ResourceKey<LootTable>> SPINDOWN_CHESTS = Set.of(
            BuiltInLootTables.ANCIENT_CITY
    );

    /**
     * Chance is per table roll: over 100 bastion treasure chests, about 12 would hold a D6.
     */
    private static final float D6_CHANCE = 0.12f;
    /**
     * About 1 in 100 ancient city chests would hold a Spindown Dice.
     */
    private static final float SPINDOWN_CHANCE = 0.01f;

    private ModLoot() {
    }

    public static void initialize() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            // Tables that do not come from the built-in source are skipped, so a data pack that
            // replaces one of these tables gets no extra pool.
            if (!source.isBuiltin()) {
                return;
            }
            if (D6_CHESTS.contains(key)) {
                // The new pool sits beside the table's existing pools. With one roll and the
                // chance condition on the whole pool, a chest gains either zero or one D6.
                tableBuilder.withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0f))
                        .add(LootItem.lootTableItem(ModItems.D6))
                        .when(LootItemRandomChanceCondition.randomChance(D6_CHANCE)));
            }
            // This is a separate check rather than an else, so each set is tested on every table
            // event.
            if (SPINDOWN_CHESTS.contains(key)) {
                tableBuilder.withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0f))
                        .add(LootItem.lootTableItem(ModItems.SPINDOWN_DICE))
                        .when(LootItemRandomChanceCondition.randomChance(SPINDOWN_CHANCE)));
            }
        });
    }
}
