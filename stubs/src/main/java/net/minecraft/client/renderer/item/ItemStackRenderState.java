// Stand-in for Minecraft 26.1's ItemStackRenderState.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.resources.Identifier;

public class ItemStackRenderState {
    Identifier model;
    SpecialModelRenderer special;

    public boolean isEmpty() { return model == null && special == null; }

    public void clear() {
        model = null;
        special = null;
    }

    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, int overlayCoords, int outlineColor) {
        // Holds a single model or a single special renderer, whereas the game keeps a list of
        // layers.
        if (special != null) {
            special.submit(poseStack, collector, lightCoords, overlayCoords, false, outlineColor);
        } else if (model != null) {
            collector.submitModel(model.toString(), poseStack);
        }
    }
}
