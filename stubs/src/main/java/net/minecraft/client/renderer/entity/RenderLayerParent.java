// Stand-in for Minecraft 26.1's RenderLayerParent.
package net.minecraft.client.renderer.entity;

public interface RenderLayerParent<S, M> {
    M getModel();
}
