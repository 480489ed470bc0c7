// Minecraft 的替身（stand-in），不是游戏本身：一堆物品
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);

    private final Item item;
    public int count = 1;
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    // isEmpty
    public boolean m_41619_() {
        return item == Items.AIR || count <= 0;
    }

    // isCorrectToolForDrops
    public boolean m_41735_(BlockState state) {
        return item.isCorrectToolForDrops(state);
    }

    // getItem
    public Item m_41720_() {
        return item;
    }

    // getMaxDamage
    public int m_41776_() {
        return item.maxDamage;
    }

    // getDamageValue
    public int m_41773_() {
        return damage;
    }

    // setDamageValue
    public void m_41721_(int damage) {
        this.damage = damage;
    }

    public boolean canPerformAction(ToolAction action) {
        return item.canPerformAction(action);
    }

    // 一格最多放多少个：会磨损的工具不能叠放
    public int getMaxStackSize() {
        // Gives 1 for damageable items and 64 otherwise; Minecraft reads each item's own limit, so
        // some stack only to 16.
        return item.maxDamage > 0 ? 1 : 64;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
