// Stand-in for Minecraft 26.1's Item.
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    private final String descriptionId;
    private final int maxDamage;
    public Item(Properties properties) {
        ResourceKey<Item> id = Objects.requireNonNull(properties.id, "Item id not set");
        this.descriptionId = "item." + id.identifier().namespace() + "." + id.identifier().path();
        // Keeps no max stack size from Properties, while Minecraft's Item exposes the one that was
        // set.
        this.maxDamage = properties.maxDamage;
    }
    public String getDescriptionId() { return descriptionId; }
    public int getMaxDamage() { return maxDamage; }
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
    // Only the dice's own bars are drawn in the stand-in.
    public boolean isBarVisible(ItemStack stack) { return false; }
    /**
     * Both are fixed at zero here, while Minecraft derives bar width and color from the stack's
     * damage.
     */
    public int getBarWidth(ItemStack stack) { return 0; }
    public int getBarColor(ItemStack stack) { return 0; }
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
