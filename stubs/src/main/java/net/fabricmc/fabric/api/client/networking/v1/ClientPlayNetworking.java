// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class ClientPlayNetworking {
    private static final Map<Identifier, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }
    /** Each packet the stand-in client receives. */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void handle(byte[] packet, Minecraft client) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(packet);
        Identifier id = Identifier.parse(buf.readUtf());
        T payload = PayloadTypeRegistry.clientboundPlay().<T>codec(id).decode(buf);
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(id);
        if (handler != null) { handler.receive(payload, new Context(client, client.player)); }
    }
    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }
    /**
     * Has only client and player, unlike Fabric API's Context interface, which also offers a
     * response sender.
     */
    public record Context(Minecraft client, LocalPlayer player) { }
}
