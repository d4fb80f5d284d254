package gr.nordezo.isaacitems.item;

import gr.nordezo.isaacitems.item.reroll.RerollCategories;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The D6: re-roll anything close by into something of the same kind.
 *
 * <p>Which kinds of thing this works on is category tags, not code.
 */
public class D6Item extends RerollDiceItem {
    public D6Item(Properties properties) {
        super(properties);
    }

    @Override
    protected String noTargetKey() {
        return "isaacitems.d6.no_pool";
    }

    @Override
    protected Item chooseReplacement(ItemStack original, RandomSource random) {
        final var category = RerollCategories.categoryOf(original);
        if (category == null) {
            return null;
        }

        final var pool = RerollCategories.poolFor(category);
        if (pool.isEmpty()) {
            return null;
        }

        var chosen = pool.get(random.nextInt(pool.size()));
        // A one-item pool has nothing to offer and the caller treats a same-item
        // reroll as a miss anyway - save it the second draw.
        if (pool.size() > 1 && chosen.value() == original.getItem()) {
            chosen = pool.get(random.nextInt(pool.size()));
        }

        return chosen.value();
    }

}
