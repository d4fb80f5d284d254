// Stand-in for Minecraft 26.1's Holder.
package net.minecraft.core;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public record Holder<T>(Registry<T> registry, Identifier id, T value) {
    public static <T> Holder<T> direct(T value) { return new Holder<>(null, null, value); }
    public boolean is(TagKey<T> tag) { return registry != null && registry.isInTag(tag, this); }
}
