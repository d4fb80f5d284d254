package gr.nordezo.isaacitems.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public final class ModNetworking {
    private ModNetworking() {
    }

    public static void initialize() {
        PayloadTypeRegistry.clientboundPlay().register(D6RollPayload.TYPE, D6RollPayload.CODEC);
    }

    public static void sendD6Roll(Player player, Item die) {
        // Calls with a client-side player return without sending anything, so only the logical
        // server broadcasts.
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }
        // One payload instance is built once and reused for every recipient.
        D6RollPayload payload = new D6RollPayload(serverPlayer.getId(), die);
        // Tracking players do not include the player itself, so it is sent to them explicitly.
        for (ServerPlayer tracker : PlayerLookup.tracking(serverPlayer)) {
            ServerPlayNetworking.send(tracker, payload);
        }
        ServerPlayNetworking.send(serverPlayer, payload);
    }
}
