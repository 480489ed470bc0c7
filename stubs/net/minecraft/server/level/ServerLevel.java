// Minecraft 的替身（stand-in），不是游戏本身：服务端的世界
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

/**
 * Built with no arguments here, unlike the game's ServerLevel, whose constructor needs the server
 * and level data.
 */
public class ServerLevel extends Level {
}
