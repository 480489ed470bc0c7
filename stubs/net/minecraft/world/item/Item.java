// Minecraft 的替身（stand-in），不是游戏本身：一种物品
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;

public class Item {
    private final String id;
    final int maxDamage; // 耐久，0 表示不会磨损

    public Item(String id) {
        this(id, 0);
    }

    public Item(String id, int maxDamage) {
        this.id = id;
        this.maxDamage = maxDamage;
    }

    // 能否挖下这个方块并让它掉落
    public boolean isCorrectToolForDrops(BlockState state) {
        return false;
    }

    // Forge：能否做这个动作
    public boolean canPerformAction(ToolAction action) {
        return false;
    }

    @Override
    public String toString() {
        return id;
    }
}
