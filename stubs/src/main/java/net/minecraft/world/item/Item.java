// Stand-in for Minecraft 26.1's Item.
package net.minecraft.world.item;

import java.awt.Color;
import java.util.Objects;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Mth;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    private final String descriptionId;
    private final int maxStackSize;
    private final int maxDamage;
    public Item(Properties properties) {
        ResourceKey<Item> id = Objects.requireNonNull(properties.id, "Item id not set");
        this.descriptionId = "item." + id.identifier().namespace() + "." + id.identifier().path();
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
    }
    public String getDescriptionId() { return descriptionId; }
    public int getDefaultMaxStackSize() { return maxStackSize; }
    public int getMaxDamage() { return maxDamage; }
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean isBarVisible(ItemStack stack) { return stack.getDamageValue() > 0; }
    public int getBarWidth(ItemStack stack) {
        return Mth.clamp(Math.round(13.0F - stack.getDamageValue() * 13.0F / stack.getMaxDamage()), 0, 13);
    }
    public int getBarColor(ItemStack stack) {
        float left = Math.max(0.0F, (float) (stack.getMaxDamage() - stack.getDamageValue()) / stack.getMaxDamage());
        return Color.HSBtoRGB(left / 3.0F, 1.0F, 1.0F) & 0xFFFFFF;
    }
    public static class Properties {
        private ResourceKey<Item> id;
        private int maxStackSize = 64;
        private int maxDamage;
        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }
        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }
    }
}
