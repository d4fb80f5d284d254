// Stand-in for Minecraft 26.1's Connection.
package net.minecraft.network;

import java.util.*;

public class Connection {
    private final Queue<byte[]> packets = new ArrayDeque<>();
    /**
     * Only queues the bytes for poll, unlike the game's send, which writes a packet to the network
     * channel.
     */
    public void send(byte[] packet) { packets.add(packet); }
    public byte[] poll() { return packets.poll(); }
    public int pending() { return packets.size(); }
}
