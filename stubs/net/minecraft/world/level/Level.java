// Minecraft 的替身（stand-in），不是游戏本身：世界，位置到方块状态的映射，没放方块的地方是空气
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();

    // 宿主：放置方块
    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    // getBlockState
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    // isEmptyBlock
    public boolean m_46859_(BlockPos pos) {
        // Tests map absence; Minecraft tests for air, so a stored air state counts as filled here.
        return !blocks.containsKey(pos);
    }

    // getBlockEntity：替身里没有方块实体
    public BlockEntity m_7702_(BlockPos pos) {
        // Always null; Minecraft returns the block entity at the position, if any.
        return null;
    }

    // addFreshEntity
    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    // destroyBlock：留下空气，drop 为 true 时在原处掉落
    public boolean m_46953_(BlockPos pos, boolean drop, Entity entity) {
        BlockState state = blocks.remove(pos);
        if (state == null) return false;
        if (drop) {
            for (ItemStack stack : Block.m_49874_(state, (ServerLevel) this, pos, null, entity, ItemStack.EMPTY)) {
                m_7967_(new ItemEntity(this, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, stack));
            }
        }
        return true;
    }
}
