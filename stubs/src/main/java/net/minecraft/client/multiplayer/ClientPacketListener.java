// Stand-in for Minecraft 26.1's ClientPacketListener.
package net.minecraft.client.multiplayer;

import net.minecraft.network.Connection;

public record ClientPacketListener(Connection connection) { }
