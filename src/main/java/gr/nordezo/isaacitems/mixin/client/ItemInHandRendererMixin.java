package gr.nordezo.isaacitems.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import gr.nordezo.isaacitems.client.anim.D6AnimationTracker;
import gr.nordezo.isaacitems.item.RerollDiceItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** First-person D6 roll: while the roll runs, the held D6 is emptied from the hand, the arm
 * is raised around a fixed anchor (see {@link #isaacitems$raiseArm}), and the die is drawn
 * above the hand after {@code submitHandsWithItems}, lifting with the same sine as the arm. */
@Mixin(ItemInHandRenderer.class)
public abstract class ItemInHandRendererMixin {
    // Arm raise at the peak of the roll, in degrees.
    @Unique
    private static final float ISAACITEMS$ARM_RAISE = 70.0F;
    // Placement of the drawn die; the Y offset is scaled by the lift.
    @Unique
    private static final float ISAACITEMS$DIE_X = 0.0F;
    @Unique
    private static final float ISAACITEMS$DIE_Y = 0.28F;
    @Unique
    private static final float ISAACITEMS$DIE_Z = -0.6F;
    @Unique
    private static final float ISAACITEMS$DIE_SCALE = 0.14F;
    @Unique
    private static final float ISAACITEMS$DIE_SPIN = 45.0F;
    // Pivot of the arm raise; X is mirrored for the left arm, Y follows the arm height.
    @Unique
    private static final float ISAACITEMS$ARM_ANCHOR_X = 0.64F;
    @Unique
    private static final float ISAACITEMS$ARM_ANCHOR_Y = -0.6F;
    @Unique
    private static final float ISAACITEMS$ARM_ANCHOR_Z = -0.72F;

    @Unique
    private float isaacitems$lift;
    @Unique
    private boolean isaacitems$rolling;

    @Inject(method = "submitHandsWithItems", at = @At("HEAD"))
    private void isaacitems$beginRoll(float frameInterp, PoseStack poseStack, SubmitNodeCollector collector,
                                      LocalPlayer player, int lightCoords, CallbackInfo ci) {
        float progress = player == null ? 0.0F : D6AnimationTracker.progress(player.getId(), frameInterp);
        this.isaacitems$rolling = progress > 0.0F;
        this.isaacitems$lift = this.isaacitems$rolling ? Mth.sin(progress * Mth.PI) : 0.0F;
    }

    @ModifyVariable(method = "submitArmWithItem", at = @At("HEAD"), argsOnly = true)
    private ItemStack isaacitems$emptyTheD6Hand(ItemStack stack) {
        return stack.getItem() instanceof RerollDiceItem && isaacitems$rolling
                ? ItemStack.EMPTY : stack;
    }

    /** Rotates the arm up around the anchor point by {@link #ISAACITEMS$ARM_RAISE} scaled
     * with the current lift; the anchor's X side follows the {@code arm} argument. */
    @Inject(method = "renderPlayerArm", at = @At("HEAD"))
    private void isaacitems$raiseArm(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords,
                                     float inverseArmHeight, float attackValue, HumanoidArm arm, CallbackInfo ci) {
        if (isaacitems$lift <= 0.0F) {
            return;
        }
        float invert = arm == HumanoidArm.LEFT ? -1.0F : 1.0F;
        float anchorX = invert * ISAACITEMS$ARM_ANCHOR_X;
        float anchorY = ISAACITEMS$ARM_ANCHOR_Y + inverseArmHeight * ISAACITEMS$ARM_ANCHOR_Y;
        poseStack.translate(anchorX, anchorY, ISAACITEMS$ARM_ANCHOR_Z);
        poseStack.mulPose(Axis.XP.rotationDegrees(ISAACITEMS$ARM_RAISE * isaacitems$lift));
        poseStack.translate(-anchorX, -anchorY, -ISAACITEMS$ARM_ANCHOR_Z);
    }

    /** Draws the rolled die above the hands and clears the per-frame roll state. */
    @Inject(method = "submitHandsWithItems", at = @At("RETURN"))
    private void isaacitems$drawDie(float frameInterp, PoseStack poseStack, SubmitNodeCollector collector,
                                    LocalPlayer player, int lightCoords, CallbackInfo ci) {
        float lift = isaacitems$lift;
        this.isaacitems$rolling = false;
        this.isaacitems$lift = 0.0F;
        if (lift <= 0.0F) {
            return;
        }
        Item rolled = player == null ? null : D6AnimationTracker.die(player.getId());
        if (rolled == null) {
            return;
        }
        var die = new ItemStackRenderState();
        Minecraft.getInstance().getItemModelResolver().updateForLiving(
                die, new ItemStack(rolled), ItemDisplayContext.NONE, player);
        if (die.isEmpty()) {
            return;
        }
        poseStack.pushPose();
        poseStack.translate(ISAACITEMS$DIE_X, ISAACITEMS$DIE_Y * lift, ISAACITEMS$DIE_Z);
        poseStack.mulPose(Axis.YP.rotationDegrees(ISAACITEMS$DIE_SPIN));
        poseStack.scale(ISAACITEMS$DIE_SCALE, ISAACITEMS$DIE_SCALE, ISAACITEMS$DIE_SCALE);
        die.submit(poseStack, collector, lightCoords, OverlayTexture.NO_OVERLAY, 0);
        poseStack.popPose();
    }
}
