// Stand-in for Minecraft 1.20.1 (not the game's code): the registry the host fills, only what the host side uses.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceKey;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceKey<T>, Holder.Reference<T>> byKey = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
        Holder.Reference<T> holder = new Holder.Reference<>(key);
        holder.m_247654_(value);
        // A key registered twice silently replaces its holder here; the game's registry throws on
        // a duplicate key.
        byKey.put(key, holder);
        return holder;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public Set<Map.Entry<ResourceKey<T>, T>> m_6579_() {
        return byKey.entrySet().stream().map(entry -> Map.entry(entry.getKey(), entry.getValue().m_203334_())).collect(Collectors.toSet());
    }

    @Override
    public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key) {
        return Optional.ofNullable(byKey.get(key));
    }
}
