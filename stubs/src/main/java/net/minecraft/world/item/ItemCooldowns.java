// Stand-in for Minecraft 26.1's ItemCooldowns.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
    /**
     * Keyed by item here, while Minecraft keys cooldowns by the stack's cooldown group.
     */
    private final Map<Item, Integer> ends = new HashMap<>();
    private int tickCount;
    public boolean isOnCooldown(ItemStack stack) { return ends.getOrDefault(stack.getItem(), 0) > tickCount; }
    public void addCooldown(ItemStack stack, int ticks) { ends.put(stack.getItem(), tickCount + ticks); }
    public void tick() {
        tickCount++;
        ends.values().removeIf(end -> end <= tickCount);
    }
}
