package gr.nordezo.isaacitems.item;

import gr.nordezo.isaacitems.IsaacItems;
import gr.nordezo.isaacitems.config.IsaacConfig;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * A die that spins a nearby dropped item down into the previous item in the
 * registry.
 *
 * <p>This is {@link RerollDiceItem} plus one decision: what the spindown means.
 * That is why this file holds the {@link #BLACKLIST} tag and not the base class.
 */
public class SpindownDiceItem extends RerollDiceItem {
    /** Items the spindown skips over while the blacklist is enabled. */
    public static final TagKey<Item> BLACKLIST = TagKey.create(Registries.ITEM, IsaacItems.id("spindown_blacklist"));

    public SpindownDiceItem(Properties properties) {
        super(properties);
    }

    @Override
    protected String noTargetKey() {
        return "isaacitems.spindown_dice.no_target";
    }

    @Override
    protected Item chooseReplacement(ItemStack original, RandomSource random) {
        // The result depends only on the item, never on random.
        return spindownTarget(original.getItem());
    }

    /**
     * The nearest allowed registry predecessor of {@code from}, or {@code null}
     * if {@code from} is not registered, the scan runs past the start with
     * wrap-around disabled, or the whole registry holds nothing allowed.
     */
    public static Item spindownTarget(Item from) {
        var size = BuiltInRegistries.ITEM.size();
        // A negative id means the item is not in the registry.
        var index = BuiltInRegistries.ITEM.getId(from);
        if (index < 0) {
            return null;
        }
        // The scan makes at most size steps, so it ends even when nothing is allowed. With
        // wrap-around on, the final step lands back on from itself, so from is returned if it is
        // the only allowed item.
        for (var step = 0; step < size; step++) {
            // Stepping below index 0 either ends the scan or jumps to the last registry entry.
            if (--index < 0) {
                if (!IsaacConfig.get().spindownWrapAround) {
                    return null;
                }
                index = size - 1;
            }

            var candidate = BuiltInRegistries.ITEM.byId(index);
            if (isAllowed(candidate)) {
                return candidate;
            }
        }
        
        return null;
    }

    private static boolean isAllowed(Item candidate) {
        if (candidate == Items.AIR) {
            // Air is never a result.
            return false;
        }
        // With the blacklist off, every item except air is allowed.
        if  (!IsaacConfig.get().spindownBlacklistEnabled) {
            return true;
        }
        
        return !BuiltInRegistries.ITEM.wrapAsHolder(candidate).is(BLACKLIST);
    }
}
