// Stand-in for Minecraft 26.1's SubmitNodeCollector: records what a frame submits, renders nothing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.rendertype.RenderType;
import org.joml.Matrix4f;

public record SubmitNodeCollector(List<Submit> submits, int order) {
    public SubmitNodeCollector() { this(new ArrayList<>(), 0); }
    public SubmitNodeCollector order(int order) { return new SubmitNodeCollector(submits, order); }
    public void submitModel(String what, PoseStack poseStack) {
        submits.add(new Submit(what, order, null, new Matrix4f(poseStack.last().pose()), List.of()));
    }
    public void submitCustomGeometry(PoseStack poseStack, RenderType renderType, CustomGeometryRenderer renderer) {
        List<float[]> vertices = new ArrayList<>();
        // The geometry callback runs at once here and only its vertex positions are kept, whereas
        // Minecraft stores the callback and calls it later when the frame is drawn.
        renderer.render(poseStack.last(), new Recorder(vertices));
        submits.add(new Submit("custom", order, renderType, new Matrix4f(poseStack.last().pose()), vertices));
    }
    public record Submit(String what, int order, RenderType renderType, Matrix4f pose, List<float[]> vertices) { }
    public interface CustomGeometryRenderer {
        void render(PoseStack.Pose pose, VertexConsumer consumer);
    }
    private record Recorder(List<float[]> vertices) implements VertexConsumer {
        @Override
        public VertexConsumer addVertex(float x, float y, float z) {
            vertices.add(new float[] {x, y, z});
            return this;
        }
    }
}
