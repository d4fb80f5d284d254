/*
 * Client-side table of D6 roll animations, keyed by entity id. It keeps the level game tick when
 * each roll started and which die was rolled. progress() turns elapsed ticks plus the partial tick
 * into a 0 to 1 fraction over DURATION_TICKS. It also removes expired entries as it goes, so
 * entries are cleaned up only when progress is queried. clear() empties both maps.
 */
package gr.nordezo.isaacitems.client.anim;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.RenderStateDataKey;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;

public final class D6AnimationTracker {

    public static final int DURATION_TICKS = 20;

    public static final RenderStateDataKey<Float> PROGRESS = RenderStateDataKey.create();

    public static final RenderStateDataKey<ItemStackRenderState> DIE_MODEL = RenderStateDataKey.create();

    private static final Map<Integer, Long> ROLL_STARTS = new HashMap<>();

    private static final Map<Integer, Item> ROLL_DICE = new HashMap<>();

    private D6AnimationTracker() {
    }

    /**
     * Does nothing while no level is loaded, because there is no game time to record.
     */
    public static void start(int entityId, Item die) {
        Long now = currentTick();
        if (now != null) {
            ROLL_STARTS.put(entityId, now);
            ROLL_DICE.put(entityId, die);
        }
    }

    public static Item die(int entityId) {
        return ROLL_DICE.get(entityId);
    }

    /**
     * Example: a roll started at tick 100, now is tick 105 and the partial tick is 0.5, giving 5.5
     * / 20 = 0.275. Once 20 or more ticks have passed, or the elapsed time is negative, both
     * entries are removed and 0 is returned. After that, die() returns null for that entity.
     */
    public static float progress(int entityId, float partialTick) {
        Long start = ROLL_STARTS.get(entityId);
        Long now = currentTick();
        if (start == null || now == null) {
            return 0.0F;
        }

        float ticksElapsed = (now - start) + partialTick;
        if (ticksElapsed < 0.0F || ticksElapsed >= DURATION_TICKS) {
            ROLL_STARTS.remove(entityId);
            ROLL_DICE.remove(entityId);
            return 0.0F;
        }

        return Mth.clamp(ticksElapsed / DURATION_TICKS, 0.0F, 1.0F);
    }

    public static void clear() {
        ROLL_STARTS.clear();
        ROLL_DICE.clear();
    }

    /**
     * Null when no level is loaded. Callers treat this as "no animation".
     */
    private static Long currentTick() {
        Minecraft client = Minecraft.getInstance();
        return client.level == null ? null : client.level.getGameTime();
    }
}
