// Stand-in for Minecraft 26.1's ByteBufCodecs.
package net.minecraft.network.codec;

import net.minecraft.core.Registry;
import net.minecraft.network.*;
import net.minecraft.resources.ResourceKey;

public interface ByteBufCodecs {
    StreamCodec<FriendlyByteBuf, Integer> VAR_INT = StreamCodec.of(FriendlyByteBuf::writeVarInt, FriendlyByteBuf::readVarInt);
    static <T> StreamCodec<RegistryFriendlyByteBuf, T> registry(ResourceKey<? extends Registry<T>> key) {
        // Looks the registry up globally, while the game reads it from the buffer's registry
        // access.
        return StreamCodec.of((buf, value) -> buf.writeVarInt(Registry.byKey(key).getId(value)),
                buf -> Registry.byKey(key).byId(buf.readVarInt()));
    }
}
