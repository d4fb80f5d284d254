// Stand-in for Fabric API's LivingEntityRenderLayerRegistrationCallback.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.EntityType;

public interface LivingEntityRenderLayerRegistrationCallback {
    Event<LivingEntityRenderLayerRegistrationCallback> EVENT = new Event<>(listeners ->
            (type, renderer, helper, context) -> listeners.forEach(l -> l.registerRenderers(type, renderer, helper, context)));
    void registerRenderers(EntityType<?> entityType, RenderLayerParent<?, ?> entityRenderer, RegistrationHelper registrationHelper,
                           EntityRendererProvider.Context context);
    interface RegistrationHelper {
        void register(RenderLayer<?, ?> layer);
    }
}
