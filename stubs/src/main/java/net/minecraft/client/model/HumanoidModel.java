// Stand-in for Minecraft 26.1's HumanoidModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.ArmedEntityRenderState;

public class HumanoidModel<T extends ArmedEntityRenderState> {
    public final ModelPart head;
    public final ModelPart rightArm;
    public final ModelPart leftArm;
    public HumanoidModel(ModelPart root) {
        this.head = root.getChild("head");
        this.rightArm = root.getChild("right_arm");
        this.leftArm = root.getChild("left_arm");
    }
    /**
     * Only zeroes the rotations of these three parts, whereas the game's version then poses them
     * from the state.
     */
    public void setupAnim(T state) {
        head.resetPose();
        rightArm.resetPose();
        leftArm.resetPose();
    }
}
