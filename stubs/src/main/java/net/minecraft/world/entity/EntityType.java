// Stand-in for Minecraft 26.1's EntityType.
package net.minecraft.world.entity;

public record EntityType<T extends Entity>(String id) { }
