// Stand-in for Minecraft 26.1's Registry.
package net.minecraft.core;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    private final ResourceKey<? extends Registry<T>> key;
    private final List<Holder<T>> holders = new ArrayList<>();
    private final Map<TagKey<T>, Set<Holder<T>>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
        ALL.put(key, this);
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) { return (Registry<T>) ALL.get(key); }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        // A duplicate id is appended instead of rejected as in the game, and getValue then finds
        // the first entry for it. Each register clears the tag cache, so tags are read again.
        registry.holders.add(new Holder<>(registry, id, value));
        registry.tags.clear();
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.identifier(), value);
    }

    public List<Identifier> keySet() { return holders.stream().map(Holder::id).toList(); }
    public int size() { return holders.size(); }
    public T byId(int id) { return id >= 0 && id < size() ? holders.get(id).value() : null; }
    public T getValue(Identifier id) { return holders.stream().filter(h -> h.id().equals(id)).map(Holder::value).findFirst().orElse(null); }
    public Identifier getKey(T value) { return wrapAsHolder(value).id(); }

    public Holder<T> wrapAsHolder(T value) {
        int id = getId(value);
        return id < 0 ? Holder.direct(value) : holders.get(id);
    }

    public int getId(T value) {
        for (int id = 0; id < size(); id++) {
            if (holders.get(id).value() == value) {
                return id;
            }
        }
        return -1;
    }

    public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) {
        // Tags are read lazily from data files on the classpath the first time they are used,
        // instead of being bound from data packs on reload.
        return tags.computeIfAbsent(tag, t -> readTag(t.location(), new LinkedHashSet<>()));
    }

    boolean isInTag(TagKey<T> tag, Holder<T> holder) {
        getTagOrEmpty(tag);
        return tags.get(tag).contains(holder);
    }

    // Entries are ids or #tag references; ids this registry doesn't hold are left out.
    private Set<Holder<T>> readTag(Identifier tag, Set<Holder<T>> out) {
        String file = "data/" + tag.namespace() + "/tags/" + key.identifier().path() + "/" + tag.path() + ".json";
        try {
            for (URL url : Collections.list(Registry.class.getClassLoader().getResources(file))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement entry : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        String value = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
                        if (value.startsWith("#")) {
                            readTag(Identifier.parse(value.substring(1)), out);
                        } else {
                            holders.stream().filter(h -> h.id().equals(Identifier.parse(value))).forEach(out::add);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }
}
