/*
 * Publishes each avatar's D6 roll state for later render layers to read, running after vanilla
 * extraction has filled the avatar render state. The progress value is always written, so readers
 * such as the in-hand layer can test it without a prior check. A die model is attached only when
 * progress is positive and the tracker names a die item; otherwise the model slot is set to null.
 */
package gr.nordezo.isaacitems.mixin.client;

import gr.nordezo.isaacitems.client.anim.D6AnimationTracker;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Copies the D6 roll progress onto the avatar render state each extraction and, while the
 * roll is live, resolves the current die item into a fresh {@link ItemStackRenderState}
 * through the living-entity item model pipeline.
 */
@Mixin(AvatarRenderer.class)
public abstract class AvatarRendererMixin {

    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/Avatar;Lnet/minecraft/client/renderer/entity/state/AvatarRenderState;F)V", at = @At("TAIL"))
    private void isaacitems$captureD6State(Avatar entity, AvatarRenderState state, float partialTick, CallbackInfo ci) {
        float progress = D6AnimationTracker.progress(entity.getId(), partialTick);
        state.setData(D6AnimationTracker.PROGRESS, progress);
        // Zero or negative progress means no roll is live, so no die model is built.
        if (progress <= 0.0F) {
            state.setData(D6AnimationTracker.DIE_MODEL, null);
            return;
        }
        Item die = D6AnimationTracker.die(entity.getId());
        // Progress can be positive while the tracker reports no die, and that case also leaves no
        // model.
        if (die == null) {
            state.setData(D6AnimationTracker.DIE_MODEL, null);
            return;
        }
        // A new render state is made on every call where the roll is live.
        var model = new ItemStackRenderState();
        // Resolved with the right-hand third-person context, using the entity for model context.
        Minecraft.getInstance().getItemModelResolver().updateForLiving(
                model, new ItemStack(die), ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, entity);
        state.setData(D6AnimationTracker.DIE_MODEL, model);
    }
}
