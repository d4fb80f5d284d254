// Stand-in for Minecraft 26.1's ServerPlayer.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final Connection connection = new Connection();
    private final List<Component> overlayMessages = new ArrayList<>();
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }
    /**
     * The message is only added to a list to be read back, not sent to any client.
     */
    public void sendOverlayMessage(Component message) { overlayMessages.add(message); }
    public List<Component> overlayMessages() { return overlayMessages; }
}
