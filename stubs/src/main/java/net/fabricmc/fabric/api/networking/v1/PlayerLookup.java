// Stand-in for Fabric API's PlayerLookup.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;

public final class PlayerLookup {
    // A client tracks the players within its view distance: 10 chunks.
    private static final double TRACKING_RANGE = 10 * 16;
    /**
     * Distance only, unlike Fabric's entity-tracker lookup.
     */
    public static Collection<ServerPlayer> tracking(Entity entity) {
        return ((ServerLevel) entity.level()).players().stream()
                .filter(player -> player != entity && player.distanceToSqr(entity) <= TRACKING_RANGE * TRACKING_RANGE)
                .toList();
    }
}
