// Stand-in for Minecraft 26.1's Enemy.
package net.minecraft.world.entity.monster;

public interface Enemy { }
