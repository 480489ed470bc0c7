// Minecraft 的替身（stand-in），不是游戏本身：实体
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;

public class Entity {
    public double x, y, z;
    private final CompoundTag persistentData = new CompoundTag();

    // Forge：每个实体自己的持久数据
    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }
}
