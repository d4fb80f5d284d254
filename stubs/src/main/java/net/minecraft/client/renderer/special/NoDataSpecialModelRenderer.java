// Stand-in for Minecraft 26.1's NoDataSpecialModelRenderer.
package net.minecraft.client.renderer.special;

public interface NoDataSpecialModelRenderer extends SpecialModelRenderer {
    interface Unbaked extends SpecialModelRenderer.Unbaked {
        @Override
        NoDataSpecialModelRenderer bake(SpecialModelRenderer.BakingContext context);
    }
}
