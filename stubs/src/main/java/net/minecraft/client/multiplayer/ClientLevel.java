// Stand-in for Minecraft 26.1's ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() { super(true, RandomSource.create()); }
}
