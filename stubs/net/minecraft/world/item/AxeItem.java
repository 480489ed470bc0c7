// Minecraft 的替身（stand-in），不是游戏本身：斧
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.ToolActions;

public class AxeItem extends DiggerItem {

    public AxeItem(String id, int maxDamage) {
        // Built from an id and durability here, not from a tier and item properties as in the
        // game.
        super(id, maxDamage, BlockTags.create("minecraft:mineable/axe"), ToolActions.AXE_DIG);
    }
}
