// Stand-in for Minecraft 26.1's DeltaTracker.
package net.minecraft.client;

public interface DeltaTracker {
    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
