/*
 * Registers both dice in the item registry while this class loads, and initialize only makes sure
 * that load happens. Each die is built from properties that carry its key and a stack size of one.
 */
package gr.nordezo.isaacitems.registry;

import gr.nordezo.isaacitems.IsaacItems;
import gr.nordezo.isaacitems.item.D6Item;
import gr.nordezo.isaacitems.item.SpindownDiceItem;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public final class ModItems {
    public static final D6Item D6 = register("d6", D6Item::new);
    public static final SpindownDiceItem SPINDOWN_DICE = register("spindown_dice", SpindownDiceItem::new);

    private ModItems() {
    }

    public static void initialize() {
        // Loading the class registers the dice.
    }

    /**
     * One ResourceKey serves as both the id inside the properties and the registry key, so the two
     * can never disagree.
     */
    private static <T extends Item> T register(String name, Function<Item.Properties, T> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, IsaacItems.id(name));
        // A die carries its own charge, so they never stack.
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key).stacksTo(1)));
    }
}
