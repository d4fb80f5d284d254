/*
 * Client entry point that links network messages, rendering and the HUD. A D6RollPayload from the
 * server starts a roll animation in D6AnimationTracker, keyed by the rolling entity's id.
 * D6HoverLayer, attached to player renderers, reads that tracker state. The tracker is emptied on
 * disconnect, so entity ids recorded in one session cannot match entities in the next. The
 * spindown special renderer and the HUD element are registered here too.
 */
package gr.nordezo.isaacitems.client;

import gr.nordezo.isaacitems.IsaacItems;
import gr.nordezo.isaacitems.client.anim.D6AnimationTracker;
import gr.nordezo.isaacitems.client.hud.SpindownHud;
import gr.nordezo.isaacitems.client.render.D6HoverLayer;
import gr.nordezo.isaacitems.client.render.SpindownDiceSpecialRenderer;
import gr.nordezo.isaacitems.network.D6RollPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityRenderLayerRegistrationCallback;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.world.entity.EntityTypes;

public class IsaacItemsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Each roll message records its entity id and die item, which restarts any animation
        // already running for that entity.
        ClientPlayNetworking.registerGlobalReceiver(D6RollPayload.TYPE,
                (payload, context) -> D6AnimationTracker.start(payload.entityId(), payload.die()));
        // Entity ids are only meaningful within one connection, so all tracked rolls are dropped
        // when it ends.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> D6AnimationTracker.clear());

        LivingEntityRenderLayerRegistrationCallback.EVENT
                .register((entityType, renderer, helper, context) -> {
                    // Only the player entity type gets the hover layer. The unchecked cast assumes
                    // the player renderer is parented on AvatarRenderState and PlayerModel.
                    if (entityType == EntityTypes.PLAYER) {
                        @SuppressWarnings("unchecked")
                        RenderLayerParent<AvatarRenderState, PlayerModel> parent =
                                (RenderLayerParent<AvatarRenderState, PlayerModel>) renderer;
                        helper.register(new D6HoverLayer(parent));
                    }
                });
        SpindownDiceSpecialRenderer.register();
        SpindownHud.initialize();
        IsaacItems.LOGGER.info("[{}] client initializing", IsaacItems.MOD_ID);
    }
}
