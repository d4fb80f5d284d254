// Stand-in for Minecraft 26.1's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public Holder<Item> typeHolder() { return BuiltInRegistries.ITEM.wrapAsHolder(getItem()); }
    public boolean is(Item item) { return getItem() == item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void shrink(int amount) { count -= amount; }
    public ItemStack copy() {
        if (isEmpty()) { return EMPTY; }
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }
    /**
     * Only values set on this stack are seen, while the game's stack also falls back to the item's
     * default components.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
        T value = get(type);
        return value == null ? fallback : value;
    }
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }
    public boolean isDamageableItem() { return getMaxDamage() > 0; }
    public int getMaxDamage() { return getItem().getMaxDamage(); }
    public int getDamageValue() { return Mth.clamp(getOrDefault(DataComponents.DAMAGE, 0), 0, getMaxDamage()); }
    public void setDamageValue(int damage) { set(DataComponents.DAMAGE, Mth.clamp(damage, 0, getMaxDamage())); }
    /**
     * Skips the item-name component that the game checks after a custom name.
     */
    public Component getHoverName() {
        Component name = get(DataComponents.CUSTOM_NAME);
        return name != null ? name : Component.translatable(getItem().getDescriptionId());
    }
}
