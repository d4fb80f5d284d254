// Stand-in for Minecraft 26.1's ItemEnchantments.
package net.minecraft.world.item.enchantment;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.Holder;

public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
    private final Map<Holder<Enchantment>, Integer> levels;
    private ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) { this.levels = Map.copyOf(levels); }
    public boolean isEmpty() { return levels.isEmpty(); }
    public int getLevel(Holder<Enchantment> enchantment) { return levels.getOrDefault(enchantment, 0); }
    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> levels = new LinkedHashMap<>();
        public Mutable(ItemEnchantments enchantments) { levels.putAll(enchantments.levels); }
        /**
         * Keeps any level, while the game's set removes levels at or below zero and caps large
         * ones.
         */
        public void set(Holder<Enchantment> enchantment, int level) { levels.put(enchantment, level); }
        public void removeIf(Predicate<Holder<Enchantment>> predicate) { levels.keySet().removeIf(predicate); }
        public ItemEnchantments toImmutable() { return new ItemEnchantments(levels); }
    }

}
