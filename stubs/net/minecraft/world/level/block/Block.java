// Minecraft 的替身（stand-in），不是游戏本身：一种方块
package net.minecraft.world.level.block;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block {
    public final Set<TagKey<Block>> tags = new HashSet<>(); // 数据包绑定给它的标签
    private final BlockState defaultState = new BlockState(this);
    private Item item;

    // getDrops：方块自己的物品
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        // Always one of the block's own item; Minecraft uses the loot table, so iron ore yields
        // raw iron.
        return List.of(new ItemStack(state.m_60734_().asItem()));
    }

    // defaultBlockState
    public BlockState m_49966_() {
        return defaultState;
    }

    // 方块的物品，与方块同名
    public Item asItem() {
        if (item == null) item = new Item(String.valueOf(ForgeRegistries.BLOCKS.getKey(this)));
        return item;
    }
}
