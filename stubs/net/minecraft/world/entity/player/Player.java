// Minecraft 的替身（stand-in），不是游戏本身：玩家
package net.minecraft.world.entity.player;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class Player extends Entity {
    public boolean crouching;
    public Direction facing = Direction.NORTH;
    public ItemStack mainHand = ItemStack.EMPTY;
    public Component message; // 最近一条显示给玩家的消息
    private final Inventory inventory = new Inventory();

    // isCrouching
    public boolean m_6047_() {
        return crouching;
    }

    // getMainHandItem
    public ItemStack m_21205_() {
        return mainHand;
    }

    // getDirection：水平朝向
    public Direction m_6350_() {
        return facing;
    }

    // displayClientMessage
    public void m_5661_(Component message, boolean actionBar) {
        this.message = message;
    }

    // getInventory
    public Inventory m_150109_() {
        return inventory;
    }
}
