// Stand-in for Minecraft 26.1's EntityRenderState.
package net.minecraft.client.renderer.entity.state;

import java.util.*;
import net.fabricmc.fabric.api.client.rendering.v1.RenderStateDataKey;

public class EntityRenderState {
    private final Map<RenderStateDataKey<?>, Object> data = new HashMap<>();
    @SuppressWarnings("unchecked")
    public <T> T getData(RenderStateDataKey<T> key) { return (T) data.get(key); }
    public <T> T getDataOrDefault(RenderStateDataKey<T> key, T fallback) {
        T value = getData(key);
        return value == null ? fallback : value;
    }
    public <T> void setData(RenderStateDataKey<T> key, T value) { data.put(key, value); }
}
