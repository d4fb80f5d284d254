// Stand-in for Minecraft 26.1's ItemInHandRenderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.*;

public class ItemInHandRenderer {
    /**
     * Both hands are drawn every frame with no swing, equip or bob motion, and frameInterp is
     * ignored, whereas the game chooses which hands to show and animates them.
     */
    public void submitHandsWithItems(float frameInterp, PoseStack poseStack, SubmitNodeCollector collector, LocalPlayer player, int lightCoords) {
        submitArmWithItem(player, InteractionHand.MAIN_HAND, player.getMainHandItem(), poseStack, collector, lightCoords);
        submitArmWithItem(player, InteractionHand.OFF_HAND, player.getOffhandItem(), poseStack, collector, lightCoords);
    }
    private void submitArmWithItem(LocalPlayer player, InteractionHand hand, ItemStack itemStack, PoseStack poseStack,
                                   SubmitNodeCollector collector, int lightCoords) {
        HumanoidArm arm = hand == InteractionHand.MAIN_HAND ? player.getMainArm()
                : player.getMainArm() == HumanoidArm.RIGHT ? HumanoidArm.LEFT : HumanoidArm.RIGHT;
        poseStack.pushPose();
        if (itemStack.isEmpty()) {
            // Only an empty main hand shows the bare arm.
            if (hand == InteractionHand.MAIN_HAND) {
                renderPlayerArm(poseStack, collector, lightCoords, 0.0F, 0.0F, arm);
            }
        } else {
            poseStack.translate(arm == HumanoidArm.RIGHT ? 0.56F : -0.56F, -0.52F, -0.72F);
            var state = new ItemStackRenderState();
            Minecraft.getInstance().getItemModelResolver().updateForLiving(state, itemStack,
                    arm == HumanoidArm.RIGHT ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.FIRST_PERSON_LEFT_HAND, player);
            state.submit(poseStack, collector, lightCoords, OverlayTexture.NO_OVERLAY, 0);
        }
        poseStack.popPose();
    }
    /**
     * inverseArmHeight and attackValue are ignored, so the arm always sits at one fixed spot.
     */
    private void renderPlayerArm(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, float inverseArmHeight,
                                 float attackValue, HumanoidArm arm) {
        poseStack.pushPose();
        poseStack.translate(arm == HumanoidArm.RIGHT ? 0.64F : -0.64F, -0.6F, -0.72F);
        collector.submitModel(arm == HumanoidArm.RIGHT ? "right_arm" : "left_arm", poseStack);
        poseStack.popPose();
    }
}
