// Forge 的替身（stand-in），不是 Forge 本身：一个注册表，把对象登记在它的 id 下
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final ResourceLocation registryKey;
    private final Map<V, ResourceLocation> keys = new HashMap<>();

    public ForgeRegistry(ResourceLocation registryKey) {
        this.registryKey = registryKey;
    }

    public ResourceLocation getRegistryKey() {
        return registryKey;
    }

    // 对象的 id，未登记时为 null
    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    // 宿主：把对象登记在 id 下
    public <T extends V> T register(String id, T value) {
        // Re-registering an object overwrites its id.
        keys.put(value, ResourceLocation.m_135820_(id));
        return value;
    }
}
