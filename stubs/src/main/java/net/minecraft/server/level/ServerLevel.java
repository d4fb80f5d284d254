// Stand-in for Minecraft 26.1's ServerLevel.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(RandomSource random) { super(false, random); }
    public List<ServerPlayer> players() {
        return getEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }
}
