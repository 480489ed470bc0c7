// Minecraft 的替身（stand-in），不是游戏本身：镐
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.ToolActions;

public class PickaxeItem extends DiggerItem {

    public PickaxeItem(String id, int maxDamage) {
        // Built from an id and durability here, not from a tier and item properties as in the
        // game.
        super(id, maxDamage, BlockTags.create("minecraft:mineable/pickaxe"), ToolActions.PICKAXE_DIG);
    }
}
