// Stand-in for Minecraft 26.1's LootPool.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public record LootPool(ConstantValue rolls, List<LootItem> entries, List<LootItemRandomChanceCondition> conditions) {
    public static LootPool lootPool() {
        return new LootPool(ConstantValue.exactly(1.0F), new ArrayList<>(), new ArrayList<>());
    }
    public LootPool setRolls(ConstantValue rolls) { return new LootPool(rolls, entries, conditions); }
    public LootPool add(LootItem entry) {
        entries.add(entry);
        return this;
    }
    public LootPool when(LootItemRandomChanceCondition condition) {
        conditions.add(condition);
        return this;
    }
    public void addRandomItems(Consumer<ItemStack> output, RandomSource random) {
        for (LootItemRandomChanceCondition condition : conditions) {
            if (random.nextFloat() >= condition.probability()) { return; }
        }
        for (int roll = Math.round(rolls.value()); roll > 0 && !entries.isEmpty(); roll--) {
            // Picks entries uniformly and ignores the weights the game's pool uses.
            output.accept(new ItemStack(entries.get(random.nextInt(entries.size())).item()));
        }
    }
}
