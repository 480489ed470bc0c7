// Minecraft 的替身（stand-in），不是游戏本身：方块实体
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
