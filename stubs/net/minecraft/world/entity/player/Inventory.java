// Minecraft 的替身（stand-in），不是游戏本身：玩家的 36 格背包
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];

    // add：并入同种物品的堆，或放进空格；放不下的留在原堆里，返回 false
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < items.length && stack.count > 0; i++) {
            // Takes the first empty slot; Minecraft tops up matching stacks first.
            if (items[i] == null) {
                items[i] = stack;
                return true;
            }
            if (items[i].m_41720_() == stack.m_41720_()) {
                int moved = Math.min(stack.count, stack.getMaxStackSize() - items[i].count);
                items[i].count += moved;
                stack.count -= moved;
            }
        }
        return stack.count == 0;
    }
}
