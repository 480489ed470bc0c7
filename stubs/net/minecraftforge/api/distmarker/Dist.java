// Forge 的替身（stand-in），不是 Forge 本身：游戏运行的一侧
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
