// Minecraft 的替身（stand-in），不是游戏本身：方块的位置
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {

    // relative：该方向上的邻居
    public BlockPos m_121945_(Direction direction) {
        return m_7918_(direction.x, direction.y, direction.z);
    }

    // offset
    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    // above
    public BlockPos m_6630_(int n) {
        return m_7918_(0, n, 0);
    }

    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }
}
