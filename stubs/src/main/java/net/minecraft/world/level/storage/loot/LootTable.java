// Stand-in for Minecraft 26.1's LootTable.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.fabricmc.fabric.api.loot.v3.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public record LootTable(List<LootPool> pools) {
    public List<ItemStack> getRandomItems(RandomSource random) {
        List<ItemStack> items = new ArrayList<>();
        pools.forEach(pool -> pool.addRandomItems(items::add, random));
        return items;
    }
    /** Loads a table as the game's reload does, from where {@code source} says. */
    public static LootTable load(ResourceKey<LootTable> key, LootTableSource source) throws IOException {
        String file = "data/" + key.identifier().namespace() + "/loot_table/" + key.identifier().path() + ".json";
        Builder builder = new Builder();
        try (InputStream in = LootTable.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) { throw new FileNotFoundException(file); }
            for (JsonElement element : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("pools")) {
                JsonObject json = element.getAsJsonObject();
                // Rolls must be a plain number here, while the game's loader also accepts ranged
                // number providers.
                LootPool pool = LootPool.lootPool().setRolls(ConstantValue.exactly(json.get("rolls").getAsFloat()));
                // Every entry is read as a single item by its name, while the game's loader also
                // handles other entry types and item functions.
                for (JsonElement entry : json.getAsJsonArray("entries")) {
                    pool.add(LootItem.lootTableItem(BuiltInRegistries.ITEM.getValue(Identifier.parse(entry.getAsJsonObject().get("name").getAsString()))));
                }
                // Random chance is the only condition the stand-in knows.
                for (JsonElement condition : json.has("conditions") ? json.getAsJsonArray("conditions") : new JsonArray()) {
                    pool.when(LootItemRandomChanceCondition.randomChance(condition.getAsJsonObject().get("chance").getAsFloat()));
                }
                builder.withPool(pool);
            }
        }
        // The stand-in has no registry lookup to hand on.
        LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, source, null);
        return new LootTable(List.copyOf(builder.pools));
    }
    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();
        public Builder withPool(LootPool pool) {
            pools.add(pool);
            return this;
        }
    }
}
