/*
 * Builds one creative-mode tab holding both dice items and registers it under a fixed public key.
 * initialize performs the build and the registration together, so the tab exists only after that
 * call.
 */
package gr.nordezo.isaacitems.registry;

import gr.nordezo.isaacitems.IsaacItems;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public final class ModCreativeTab {
    /**
     * Public, so other code can refer to this tab by its key without holding the tab object.
     */
    public static final ResourceKey<CreativeModeTab> ISAAC_ITEMS = ResourceKey.create(
            Registries.CREATIVE_MODE_TAB, IsaacItems.id("isaacitems"));

    private ModCreativeTab() {
    }

    public static void initialize() {
        // The icon is a supplier lambda, so ModItems.D6 is read when the icon is requested rather
        // than when the builder runs.
        CreativeModeTab tab = FabricCreativeModeTab.builder()
                .title(Component.translatable("itemGroup.isaacitems"))
                .icon(() -> new ItemStack(ModItems.D6))
                .displayItems((parameters, output) -> {
                    // Items appear in the order they are accepted: the D6 first, then the Spindown
                    // Dice.
                    output.accept(ModItems.D6);
                    output.accept(ModItems.SPINDOWN_DICE);
                })
                .build();
        // The key, not the built object, is what identifies the tab in the registry.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, ISAAC_ITEMS, tab);
    }
}
