// Minecraft 的替身（stand-in），不是游戏本身：游戏自带的物品（宿主用来给玩家工具）
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item("minecraft:air");
    public static final Item IRON_PICKAXE = new PickaxeItem("minecraft:iron_pickaxe", 250);
    public static final Item IRON_AXE = new AxeItem("minecraft:iron_axe", 250);
}
