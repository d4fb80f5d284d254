// Stand-in for Minecraft 26.1's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();
    public PoseStack() { poses.add(new Pose(new Matrix4f(), new Matrix3f())); }
    public void pushPose() { poses.addLast(new Pose(new Matrix4f(last().pose()), new Matrix3f(last().normal()))); }
    public void popPose() { poses.removeLast(); }
    public Pose last() { return poses.getLast(); }
    public void translate(float x, float y, float z) { last().pose().translate(x, y, z); }
    /**
     * Only the position matrix is scaled here; Minecraft's PoseStack also adjusts the normal
     * matrix.
     */
    public void scale(float x, float y, float z) { last().pose().scale(x, y, z); }
    public void mulPose(Quaternionfc rotation) {
        last().pose().rotate(rotation);
        last().normal().rotate(rotation);
    }
    public record Pose(Matrix4f pose, Matrix3f normal) { }
}
