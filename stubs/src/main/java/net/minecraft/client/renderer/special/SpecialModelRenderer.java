// Stand-in for Minecraft 26.1's SpecialModelRenderer.
package net.minecraft.client.renderer.special;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;
import java.util.function.Consumer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import org.joml.Vector3fc;

public interface SpecialModelRenderer {
    void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, int overlayCoords, boolean hasFoil, int outlineColor);
    void getExtents(Consumer<Vector3fc> output);
    interface Unbaked {
        MapCodec<? extends Unbaked> type();
        SpecialModelRenderer bake(BakingContext context);
    }
    record BakingContext() { }
}
