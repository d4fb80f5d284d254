// Stand-in for Minecraft 26.1's VertexConsumer.
package com.mojang.blaze3d.vertex;

import org.joml.Vector3f;

public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);

    // Only positions show in what the stand-in records.
    default VertexConsumer setColor(int argb) { return this; }
    default VertexConsumer setUv(float u, float v) { return this; }
    default VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) { return this; }
    default VertexConsumer setOverlay(int overlay) { return this; }
    default VertexConsumer setLight(int light) { return this; }

    default VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
        Vector3f at = pose.pose().transformPosition(x, y, z, new Vector3f());
        return addVertex(at.x, at.y, at.z);
    }
}
