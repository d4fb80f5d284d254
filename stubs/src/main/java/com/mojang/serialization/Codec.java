// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.function.Function;

/**
 * Unlike DataFixerUpper's Codec interface, this maps straight to and from JSON, with no
 * DataResult.
 */
public record Codec<A>(Function<A, JsonElement> encodeStart, Function<JsonElement, A> parse) {
    public static final Codec<Integer> INT = new Codec<>(JsonPrimitive::new, JsonElement::getAsInt);
}
