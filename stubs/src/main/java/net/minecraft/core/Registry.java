// Stand-in for Minecraft 26.1's Registry: ids in registration order, tags from data/<ns>/tags on the classpath.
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
    private final List<T> byId = new ArrayList<>();
    private final Map<Identifier, Holder<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, Set<Holder<T>>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
        ALL.put(key, this);
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) { return (Registry<T>) ALL.get(key); }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (registry.byLocation.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration of " + id);
        }
        Holder<V> holder = new Holder<>(registry, id, value);
        registry.byId.add(value);
        registry.byLocation.put(id, holder);
        registry.byValue.put(value, holder);
        registry.tags.clear();
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.identifier(), value);
    }

    public Set<Identifier> keySet() { return byLocation.keySet(); }
    public int size() { return byId.size(); }
    public int getId(T value) { return byValue.containsKey(value) ? byId.indexOf(value) : -1; }
    public T byId(int id) { return id >= 0 && id < byId.size() ? byId.get(id) : null; }
    public T getValue(Identifier id) { return byLocation.containsKey(id) ? byLocation.get(id).value() : null; }
    public Identifier getKey(T value) { return byValue.containsKey(value) ? byValue.get(value).id() : null; }
    public Holder<T> wrapAsHolder(T value) { return byValue.getOrDefault(value, Holder.direct(value)); }

    public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) {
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
                        } else if (byLocation.containsKey(Identifier.parse(value))) {
                            out.add(byLocation.get(Identifier.parse(value)));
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
