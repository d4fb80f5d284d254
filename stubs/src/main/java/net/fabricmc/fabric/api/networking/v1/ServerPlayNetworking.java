// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

/**
 * Only send exists here; Fabric API also registers receivers and offers canSend.
 */
public final class ServerPlayNetworking {
    public static <T extends CustomPacketPayload> void send(ServerPlayer player, T payload) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        buf.writeUtf(payload.type().id().toString());
        PayloadTypeRegistry.clientboundPlay().<T>codec(payload.type().id()).encode(buf, payload);
        player.connection.send(buf.toByteArray());
    }
}
