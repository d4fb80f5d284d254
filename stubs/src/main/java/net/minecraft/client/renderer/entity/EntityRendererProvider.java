// Stand-in for Minecraft 26.1's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

public interface EntityRendererProvider {
    record Context() { }
}
