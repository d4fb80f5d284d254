// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.google.gson.JsonObject;

public abstract class MapCodec<A> {
    /**
     * DataFixerUpper's decode takes DynamicOps and a MapLike and returns a DataResult, not a plain
     * value.
     */
    public abstract A decode(JsonObject json);
    public static <A> MapCodec<A> unit(A value) {
        return new MapCodec<>() {
            @Override
            public A decode(JsonObject json) { return value; }
        };
    }
}
