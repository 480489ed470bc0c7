// Minecraft 的替身（stand-in），不是游戏本身：方块的状态，这里每种方块只有一个
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    // getBlock
    public Block m_60734_() {
        return block;
    }

    // is：是否在这个标签里
    public boolean m_204336_(TagKey<Block> tag) {
        return block.tags.contains(tag);
    }
}
