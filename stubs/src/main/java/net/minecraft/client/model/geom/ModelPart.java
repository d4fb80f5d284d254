// Stand-in for Minecraft 26.1's ModelPart.
package net.minecraft.client.model.geom;

import java.util.Map;

public class ModelPart {
    public float xRot;
    public float yRot;
    public float zRot;
    private final Map<String, ModelPart> children;
    public ModelPart(Map<String, ModelPart> children) { this.children = children; }
    public ModelPart getChild(String name) { return children.get(name); }
    /**
     * Zeroes only the rotation, where the game restores the part's whole initial pose.
     */
    public void resetPose() {
        xRot = 0.0F;
        yRot = 0.0F;
        zRot = 0.0F;
    }
}
