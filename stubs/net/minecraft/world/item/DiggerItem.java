// Minecraft 的替身（stand-in），不是游戏本身：挖掘工具，适合其 mineable 标签里的方块
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;

public class DiggerItem extends Item {
    private final TagKey<Block> blocks;
    private final ToolAction action;

    public DiggerItem(String id, int maxDamage, TagKey<Block> blocks, ToolAction action) {
        super(id, maxDamage);
        this.blocks = blocks;
        this.action = action;
    }

    @Override
    public boolean isCorrectToolForDrops(BlockState state) {
        // Checks only the mineable tag; Minecraft also requires a sufficient tool tier.
        return state.m_204336_(blocks);
    }

    @Override
    public boolean canPerformAction(ToolAction action) {
        return this.action == action;
    }
}
