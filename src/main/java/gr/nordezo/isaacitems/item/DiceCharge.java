package gr.nordezo.isaacitems.item;

import gr.nordezo.isaacitems.config.IsaacConfig;
import gr.nordezo.isaacitems.registry.ModComponents;

import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

/// Reads and writes the hidden charge component that dice
/// use to figure out when their charge is full and if the item can be used
public final class DiceCharge {
    private DiceCharge() {
    }

    /// Full charge that the dice have, configurable by the config file
    public static int max() {
        return Math.max(1, IsaacConfig.get().diceMaxCharge);
    }

    // Current charge held by the dice
    public static int of(ItemStack stack) {
        return Mth.clamp(stack.getOrDefault(ModComponents.CHARGE, 0), 0, max());
    }

    public static boolean isFull(ItemStack stack) {
        return of(stack) >= max();
    }

    /** @return {@code true} if the charge moved. */
    public static boolean add(ItemStack stack, int amount) {
        final var current = of(stack);
        final var updated = Mth.clamp(current + amount, 0, max());
        if (updated == current) {
            return false;
        }

        stack.set(ModComponents.CHARGE, updated);
        return true;
    }

    public static void clear(ItemStack stack) {
        stack.set(ModComponents.CHARGE, 0);
    }
}
