// Minecraft 的替身（stand-in），不是游戏本身：游戏自带的方块，带着原版与 Forge 数据给它们的标签
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block AIR = register("minecraft:air");
    public static final Block STONE = register("minecraft:stone", "minecraft:stone_ore_replaceables", "minecraft:base_stone_overworld", "minecraft:mineable/pickaxe");
    public static final Block DIRT = register("minecraft:dirt", "minecraft:dirt", "minecraft:mineable/shovel");
    public static final Block DEEPSLATE = register("minecraft:deepslate", "minecraft:deepslate_ore_replaceables", "minecraft:base_stone_overworld", "minecraft:mineable/pickaxe");
    /**
     * Only forge:ores and the pickaxe tag; Minecraft also tags iron ore with iron_ores and
     * needs_stone_tool.
     */
    public static final Block IRON_ORE = register("minecraft:iron_ore", "forge:ores", "minecraft:mineable/pickaxe");
    public static final Block DEEPSLATE_IRON_ORE = register("minecraft:deepslate_iron_ore", "forge:ores", "minecraft:mineable/pickaxe");
    public static final Block COAL_ORE = register("minecraft:coal_ore", "forge:ores", "minecraft:mineable/pickaxe");
    public static final Block OAK_LOG = register("minecraft:oak_log", "minecraft:logs", "minecraft:mineable/axe");
    public static final Block STRIPPED_OAK_LOG = register("minecraft:stripped_oak_log", "minecraft:logs", "minecraft:mineable/axe");
    public static final Block OAK_WOOD = register("minecraft:oak_wood", "minecraft:logs", "minecraft:mineable/axe");

    private static Block register(String id, String... tags) {
        Block block = ForgeRegistries.BLOCKS.register(id, new Block());
        for (String tag : tags) block.tags.add(BlockTags.create(tag));
        return block;
    }
}
