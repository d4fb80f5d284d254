// Stand-in for Minecraft 26.1's Holder.
package net.minecraft.core;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public final class Holder<T> {
    private final Registry<T> registry;
    private final Identifier id;
    private final T value;
    Holder(Registry<T> registry, Identifier id, T value) {
        this.registry = registry;
        this.id = id;
        this.value = value;
    }
    public static <T> Holder<T> direct(T value) { return new Holder<>(null, null, value); }
    public T value() { return value; }
    Identifier id() { return id; }
    public boolean is(TagKey<T> tag) { return registry != null && registry.isInTag(tag, this); }
}
