/*
 * Carries a die roll as the rolling entity's id plus the die item. The codec writes and reads
 * these two fields in one fixed order, so both sides of the connection decode the same layout.
 */
package gr.nordezo.isaacitems.network;

import gr.nordezo.isaacitems.IsaacItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.item.Item;

/** Sent server→client to tell clients that an entity rolled a die. */
public record D6RollPayload(int entityId, Item die) implements CustomPacketPayload {

    /**
     * The identifier is namespaced through IsaacItems.id, so the channel is tied to this mod.
     */
    public static final Type<D6RollPayload> TYPE =
            new Type<>(IsaacItems.id("d6_roll"));

    /**
     * Writes the entity id as a variable-length int, then the die as a reference into the item
     * registry. The field getters must stay in constructor parameter order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, D6RollPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, D6RollPayload::entityId,
                    ByteBufCodecs.registry(Registries.ITEM), D6RollPayload::die,
                    D6RollPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
