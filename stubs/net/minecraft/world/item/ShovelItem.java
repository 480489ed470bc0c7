// Minecraft 的替身（stand-in），不是游戏本身：锹
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.ToolActions;

public class ShovelItem extends DiggerItem {

    public ShovelItem(String id, int maxDamage) {
        // Built from an id and durability here, not from a tier and item properties as in the
        // game.
        super(id, maxDamage, BlockTags.create("minecraft:mineable/shovel"), ToolActions.SHOVEL_DIG);
    }
}
