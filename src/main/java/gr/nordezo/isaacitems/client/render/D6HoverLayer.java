package gr.nordezo.isaacitems.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import gr.nordezo.isaacitems.client.anim.D6AnimationTracker;

import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;

/** Third-person D6 roll: the die that {@code AvatarRendererMixin} resolved, above the raised hands,
 * rising with the same sine as the arms in {@code PlayerModelMixin}. */
public class D6HoverLayer extends RenderLayer<AvatarRenderState, PlayerModel> {
    // Model space points down: negative Y is up. Above the head at rest, higher at the peak.
    private static final float BASE_Y = -0.9F;
    private static final float LIFT_Y = -0.6F;
    private static final float SCALE = 0.5F;
    private static final float SPIN = 360.0F;

    public D6HoverLayer(RenderLayerParent<AvatarRenderState, PlayerModel> renderer) {
        super(renderer);
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords,
                       AvatarRenderState state, float yRot, float xRot) {
        float progress = state.getDataOrDefault(D6AnimationTracker.PROGRESS, 0.0F);
        ItemStackRenderState die = state.getData(D6AnimationTracker.DIE_MODEL);
        if (progress <= 0.0F || die == null || die.isEmpty()) {
            return;
        }

        float lift = Mth.sin(progress * Mth.PI);
        poseStack.pushPose();
        poseStack.translate(0.0F, BASE_Y + LIFT_Y * lift, 0.0F);
        poseStack.mulPose(Axis.YP.rotationDegrees(SPIN * progress));
        poseStack.scale(SCALE, SCALE, SCALE);
        die.submit(poseStack, submitNodeCollector, lightCoords, OverlayTexture.NO_OVERLAY, 0);
        poseStack.popPose();
    }
}
