// Stand-in for Minecraft 26.1's EntityTypes.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;

public final class EntityTypes {
    public static final EntityType<Player> PLAYER = new EntityType<>("minecraft:player");
}
