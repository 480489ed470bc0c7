// Minecraft 的替身（stand-in），不是游戏本身：六个方向，北为 -z，东为 +x
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0),
    UP(0, 1, 0),
    NORTH(0, 0, -1),
    SOUTH(0, 0, 1),
    WEST(-1, 0, 0),
    EAST(1, 0, 0);

    final int x, y, z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // getStepX
    public int m_122429_() {
        return x;
    }

    // getStepZ
    public int m_122431_() {
        return z;
    }
}
