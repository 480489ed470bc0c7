// Minecraft 的替身（stand-in），不是游戏本身：方块标签
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockTags {
    public static final TagKey<Block> f_13106_ = create("minecraft:logs");
    public static final TagKey<Block> f_13090_ = create("minecraft:planks");
    public static final TagKey<Block> f_144266_ = create("minecraft:stone_ore_replaceables");
    public static final TagKey<Block> f_144267_ = create("minecraft:deepslate_ore_replaceables");
    public static final TagKey<Block> f_144274_ = create("minecraft:dirt");
    public static final TagKey<Block> f_13035_ = create("minecraft:leaves");

    // 宿主：按 id 取方块标签
    public static TagKey<Block> create(String id) {
        return TagKey.m_203882_(ForgeRegistries.BLOCKS.getRegistryKey(), ResourceLocation.m_135820_(id));
    }
}
