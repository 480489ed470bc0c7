// Minecraft 的替身（stand-in），不是游戏本身：躺在世界里的掉落物
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public final ItemStack stack;

    /**
     * The level is ignored here; the game's ItemEntity keeps it and gives the item a small random
     * push.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.stack = stack;
    }
}
