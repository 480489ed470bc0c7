/*
 * Unit tests for BlockDetector's static checks. They run on blocks given ids through the shared
 * ForgeRegistries.BLOCKS, so the rules can see the id's namespace and path as well as the block's
 * tag set. One test covers the single-block category predicates; the other covers areSimilarBlocks
 * on vanilla pairs and on freshly registered blocks.
 */
package com.example.chainmining.block;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class BlockDetectorTest {

    @Test
    void categoriesByTagNamespaceAndNamePattern() {
        // 标签
        Block bauxite = register("examplemod:bauxite");
        assertFalse(BlockDetector.isOreBlock(bauxite));
        // Adding the tag after registering flips the answer, so isOreBlock reads the tags at call
        // time and does not keep its earlier result.
        bauxite.tags.add(BlockTags.create("forge:ores"));
        assertTrue(BlockDetector.isOreBlock(bauxite));

        // 命名空间：木材模组里的 plank 才算木材
        assertTrue(BlockDetector.isWoodBlock(register("twilightforest:twilight_oak_plank")));
        assertFalse(BlockDetector.isWoodBlock(register("examplemod:twilight_oak_plank")));

        // 名称模式：石头的模式不含矿石；没有 id 的方块不属于任何类别
        Block redstoneOre = register("minecraft:redstone_ore");
        assertTrue(BlockDetector.isOreBlock(redstoneOre));
        assertFalse(BlockDetector.isStonelike(redstoneOre));
        assertTrue(BlockDetector.isStonelike(register("minecraft:cobblestone")));
        assertTrue(BlockDetector.isDirtLike(register("minecraft:coarse_dirt")));
        // Never registered, so the registry lookup gives null; the check must return false rather
        // than fail.
        assertFalse(BlockDetector.isStonelike(new Block()));

        // 名称模式只看路径，不看命名空间
        Block mazeStone = register("twilightforest:maze_stone");
        assertFalse(BlockDetector.isOreBlock(mazeStone));
        assertTrue(BlockDetector.isStonelike(mazeStone));
    }

    @Test
    void similarBlocks() {
        // Pairs that must match: an ore with its deepslate form, a log with its stripped form and
        // with its wood. Two different ores must not match.
        assertTrue(BlockDetector.areSimilarBlocks(Blocks.IRON_ORE, Blocks.DEEPSLATE_IRON_ORE));
        assertTrue(BlockDetector.areSimilarBlocks(Blocks.OAK_LOG, Blocks.STRIPPED_OAK_LOG));
        assertTrue(BlockDetector.areSimilarBlocks(Blocks.OAK_LOG, Blocks.OAK_WOOD));
        assertFalse(BlockDetector.areSimilarBlocks(Blocks.IRON_ORE, Blocks.COAL_ORE));
        // 原矿块不算石头，草方块不算植物
        assertFalse(BlockDetector.areSimilarBlocks(register("minecraft:raw_iron_block"), register("minecraft:gold_block")));
        assertFalse(BlockDetector.areSimilarBlocks(register("minecraft:grass_block"), register("minecraft:oak_leaves")));
    }

    private static Block register(String id) {
        // Returns the same block it registered. The registry is static, so these ids stay
        // registered for later tests.
        return ForgeRegistries.BLOCKS.register(id, new Block());
    }
}
