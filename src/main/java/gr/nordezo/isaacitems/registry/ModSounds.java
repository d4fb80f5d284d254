/*
 * Registers the D6 roll sound event while this class loads, and initialize only forces that load.
 * The event is a variable-range event whose id matches the id it is registered under.
 */
package gr.nordezo.isaacitems.registry;

import gr.nordezo.isaacitems.IsaacItems;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public final class ModSounds {
    public static final SoundEvent D6_ROLL = register("d6_roll");

    private ModSounds() {
    }

    public static void initialize() {
        // Loading the class registers the sound.
    }

    private static SoundEvent register(String name) {
        Identifier id = IsaacItems.id(name);
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }
}
