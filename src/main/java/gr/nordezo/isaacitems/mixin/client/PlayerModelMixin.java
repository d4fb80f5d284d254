package gr.nordezo.isaacitems.mixin.client;

import gr.nordezo.isaacitems.client.anim.D6AnimationTracker;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Third-person D6 roll pose: after {@code setupAnim}, both arms are raised with the roll
 * (the same sine as the item lift in {@link ItemInHandRendererMixin}), turned by fixed yaw
 * amounts, and the head is tilted back. */
@Mixin(PlayerModel.class)
public abstract class PlayerModelMixin extends HumanoidModel<AvatarRenderState> {

    // Arm pitch at the peak of the roll (rad); negative raises the arm.
    private static final float ISAACITEMS$ARM_LIFT = -2.9F;
    // Yaw of the arm holding the die at the peak (rad), mirrored for the left hand.
    private static final float ISAACITEMS$HOLDING_ARM_TURN = 0.3F;
    // Yaw of the other arm at the peak (rad), mirrored for the left hand.
    private static final float ISAACITEMS$REACHING_ARM_TURN = 0.6F;
    // Head pitch subtracted at the peak (rad).
    private static final float ISAACITEMS$HEAD_TILT = 0.55F;

    private PlayerModelMixin() {
        super(null);
    }

    @Inject(method = "setupAnim(Lnet/minecraft/client/renderer/entity/state/AvatarRenderState;)V", at = @At("TAIL"))
    private void isaacitems$raiseArmsForD6(AvatarRenderState state, CallbackInfo ci) {
        float progress = state.getDataOrDefault(D6AnimationTracker.PROGRESS, 0.0F);
        if (progress <= 0.0F) return; // we're not rolling, skip all work

        float raise = Mth.sin(progress * Mth.PI);
        boolean right = state.mainArm == HumanoidArm.RIGHT;
        ModelPart holding = right ? this.rightArm : this.leftArm;
        ModelPart reach = right ? this.leftArm : this.rightArm;
        holding.xRot = ISAACITEMS$ARM_LIFT * raise;
        reach.xRot = ISAACITEMS$ARM_LIFT * raise;
        holding.yRot = (right ? -ISAACITEMS$HOLDING_ARM_TURN : ISAACITEMS$HOLDING_ARM_TURN) * raise;
        reach.yRot = (right ? ISAACITEMS$REACHING_ARM_TURN : -ISAACITEMS$REACHING_ARM_TURN) * raise;
        holding.zRot = 0.0F;
        reach.zRot = 0.0F;
        this.head.xRot -= ISAACITEMS$HEAD_TILT * raise;
    }
}
