// Minecraft 的替身（stand-in），不是游戏本身：某个注册表中的一个标签
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/**
 * The registry is a plain ResourceLocation here, where the game's TagKey holds a ResourceKey.
 */
public record TagKey<T>(ResourceLocation registry, ResourceLocation location) {

    // create
    public static <T> TagKey<T> m_203882_(ResourceLocation registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }
}
