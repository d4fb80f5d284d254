package gr.nordezo.isaacitems.registry;

import com.mojang.serialization.Codec;

import gr.nordezo.isaacitems.IsaacItems;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;

public final class ModComponents {
    /** Kills a die has taken; saved with the item and synced so the client can draw the charge bar. */
    public static final DataComponentType<Integer> CHARGE = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE, IsaacItems.id("charge"),
            DataComponentType.<Integer>builder()
                    .persistent(Codec.INT)
                    .networkSynchronized(ByteBufCodecs.VAR_INT)
                    .build());

    private ModComponents() {
    }

    public static void initialize() {
        // Loading the class registers the component.
    }
}
