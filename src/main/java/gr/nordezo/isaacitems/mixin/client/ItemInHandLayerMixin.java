/*
 * Stops the in-hand layer from drawing a held D6 while its roll runs, using the progress that
 * AvatarRendererMixin stored on the render state. Any other item, or a state with no positive
 * progress, falls through to the normal arm-with-item rendering.
 */
package gr.nordezo.isaacitems.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;

import gr.nordezo.isaacitems.client.anim.D6AnimationTracker;
import gr.nordezo.isaacitems.item.RerollDiceItem;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.state.ArmedEntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Skips the in-hand layer pass for a held D6 while its roll animation is running. */
@Mixin(ItemInHandLayer.class)
public abstract class ItemInHandLayerMixin {

    @Inject(method = "submitArmWithItem", at = @At("HEAD"), cancellable = true)
    private void isaacitems$hideHeldD6(ArmedEntityRenderState state, ItemStackRenderState item, ItemStack itemStack,
                                       HumanoidArm arm, PoseStack poseStack, SubmitNodeCollector collector, int lightCoords,
                                       CallbackInfo ci) {
        // Non-dice stacks return at once, so other held items are unaffected even mid-roll.
        if (!(itemStack.getItem() instanceof RerollDiceItem)) return;
        // Only hidden while the roll progress captured for this entity is live.
        if (state.getDataOrDefault(D6AnimationTracker.PROGRESS, 0.0F) > 0.0F) {
            // Cancelling at HEAD skips the whole submission for this arm; a state with no stored
            // progress reads as 0 and renders normally.
            ci.cancel();
        }
    }
}
