/*
 * Sorts blocks into broad categories and decides whether two blocks count as similar. Three static
 * maps are filled once by the static initializer and only read afterwards. For each category they
 * hold block tags, mod namespaces and regular expressions over the registry path.
 * isBlockInCategory tries these in that order and returns on the first hit, and the isXxx helpers
 * simply call it. areSimilarBlocks first parses type names, so ores or woods from one namespace
 * match when their extracted types are equal. After that, sharing any category except ORE or WOOD
 * makes two blocks similar.
 */
package com.example.chainmining.block;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockDetector {

    // 方块类型标签映射，允许通过标签快速查找相似方块
    private static final Map<BlockCategory, List<TagKey<Block>>> CATEGORY_TAGS = new HashMap<>();
    /**
     * Only ORE and WOOD get namespace sets. For every other category the lookup gives null and the
     * namespace step is skipped.
     */
    private static final Map<BlockCategory, Set<String>> CATEGORY_NAMESPACES = new HashMap<>();
    private static final Map<BlockCategory, List<Pattern>> CATEGORY_PATTERNS = new HashMap<>();

    // 方块类别枚举
    public enum BlockCategory {
        ORE,        // 矿石类
        WOOD,       // 木材类
        STONE,      // 石头类
        DIRT,       // 泥土/沙子类
        PLANT,      // 植物类
        /**
         * METAL has tags but no namespaces or patterns, so a block counts as METAL only through
         * its tags.
         */
        METAL,      // 金属类
        /**
         * OTHER has no tags, namespaces or patterns, so isBlockInCategory returns false for it on
         * every block.
         */
        OTHER       // 其他类
    }

    // 初始化标签、命名空间和模式映射
    static {
        // The maps are filled when the class is first used, before any public method can read
        // them.
        initializeTags();
        initializeNamespaces();
        initializePatterns();
    }

    /**
     * Each list is walked in order at query time and the first tag that passes the check returns
     * true. The order changes only how fast a match is found, not the result.
     */
    private static void initializeTags() {
        // 矿石标签
        CATEGORY_TAGS.put(BlockCategory.ORE, Arrays.asList(
                createBlockTag("forge", "ores"),
                createBlockTag("forge", "raw_materials"),
                createBlockTag("tconstruct", "metals"),
                createBlockTag("thermal", "resources"),
                createBlockTag("mekanism", "resources")
        ));

        // 木材标签
        CATEGORY_TAGS.put(BlockCategory.WOOD, Arrays.asList(
                BlockTags.f_13106_,
                BlockTags.f_13090_,
                createBlockTag("forge", "wooden_materials"),
                createBlockTag("biomesoplenty", "logs")
        ));

        // 石头标签
        CATEGORY_TAGS.put(BlockCategory.STONE, Arrays.asList(
                BlockTags.f_144266_, BlockTags.f_144267_,
                createBlockTag("minecraft", "stone"),
                createBlockTag("minecraft", "base_stone_overworld"),
                createBlockTag("minecraft", "base_stone_nether")
        ));

        // 泥土/沙子标签
        CATEGORY_TAGS.put(BlockCategory.DIRT, Arrays.asList(
                BlockTags.f_144274_,
                createBlockTag("minecraft", "sand"),
                createBlockTag("forge", "dirt"),
                createBlockTag("forge", "sand"),
                createBlockTag("biomesoplenty", "natural_blocks")
        ));

        // 植物标签
        CATEGORY_TAGS.put(BlockCategory.PLANT, Arrays.asList(
                BlockTags.f_13035_,
                createBlockTag("forge", "crops"),
                createBlockTag("minecraft", "flowers"),
                createBlockTag("minecraft", "saplings"),
                createBlockTag("minecraft", "crops")
        ));

        // 金属标签
        CATEGORY_TAGS.put(BlockCategory.METAL, Arrays.asList(
                createBlockTag("forge", "storage_blocks/metal"),
                createBlockTag("forge", "metal_blocks")
        ));
    }

    /**
     * A namespace hit alone is not enough. isBlockInCategory also needs a keyword in the path, so
     * these sets only widen which blocks of those namespaces are accepted.
     */
    private static void initializeNamespaces() {
        // 矿石命名空间
        CATEGORY_NAMESPACES.put(BlockCategory.ORE, new HashSet<>(Arrays.asList(
                "thermal", "mekanism", "create", "immersiveengineering"
        )));

        // 木材命名空间
        CATEGORY_NAMESPACES.put(BlockCategory.WOOD, new HashSet<>(Arrays.asList(
                "biomesoplenty", "twilightforest", "forbidden_arcanus", "ecologics"
        )));
    }

    /**
     * Patterns are compiled once and tested with matches(), so each one must cover the whole path.
     * In STONE, the prefix ^(?!(.*ore|.*raw)) rejects any path that contains "ore" or "raw"
     * anywhere. So "deepslate_iron_ore" fails the deepslate pattern while "deepslate_bricks"
     * passes. Likewise ".*_block" needs the path to end in "_block", accepting "iron_block" but
     * not "raw_iron_block". The PLANT grass pattern excludes "grass_block", which DIRT matches
     * instead. Categories are not exclusive, and one path can match several lists.
     */
    private static void initializePatterns() {
        // 矿石模式
        CATEGORY_PATTERNS.put(BlockCategory.ORE, Arrays.asList(
                Pattern.compile(".*ore.*"),
                Pattern.compile(".*ancient_debris.*"),
                Pattern.compile(".*raw_.*"),
                Pattern.compile(".*_raw.*"),
                Pattern.compile(".*gem.*"),
                Pattern.compile(".*crystal.*"),
                Pattern.compile(".*mineral.*")
        ));

        // 木材模式
        CATEGORY_PATTERNS.put(BlockCategory.WOOD, Arrays.asList(
                Pattern.compile(".*log.*"),
                Pattern.compile(".*wood.*"),
                Pattern.compile(".*stem.*"),
                Pattern.compile(".*hyphae.*"),
                Pattern.compile(".*bamboo.*"),
                Pattern.compile(".*planks.*"),
                Pattern.compile(".*(mahogany|fir|redwood|palm|willow|dead|magic|umbran|hellbark).*")
        ));

        // 石头模式 - 排除矿石
        CATEGORY_PATTERNS.put(BlockCategory.STONE, Arrays.asList(
                Pattern.compile("^(?!(.*ore|.*raw)).*stone.*"),  // 匹配所有石头但排除矿石
                Pattern.compile("^(?!(.*ore|.*raw)).*deepslate.*"), // 深板岩排除矿石
                Pattern.compile(".*netherrack.*"),
                Pattern.compile(".*end_stone.*"),
                Pattern.compile(".*obsidian.*"),
                Pattern.compile(".*prismarine.*"),
                Pattern.compile(".*basalt.*"),
                Pattern.compile(".*blackstone.*"),
                Pattern.compile(".*(andesite|diorite|granite|tuff|calcite).*"),
                Pattern.compile("^(?!(.*ore|.*raw)).*(slate|marble|limestone).*"),
                Pattern.compile("^(?!(.*ore|.*raw)).*_block"),  // 通用方块模式
                Pattern.compile(".*(concrete|terracotta|brick).*")  // 常见建筑材料
        ));

        // 泥土/沙子模式
        CATEGORY_PATTERNS.put(BlockCategory.DIRT, Arrays.asList(
                Pattern.compile(".*dirt.*"),        // 通用泥土
                Pattern.compile(".*grass_block.*"), // 草方块
                Pattern.compile(".*sand.*"),        // 沙子
                Pattern.compile(".*gravel.*"),      // 砂砾
                Pattern.compile(".*clay.*"),        // 黏土
                Pattern.compile(".*mud.*"),         // 泥浆
                Pattern.compile(".*(mycelium|podzol|farmland).*"), // 特殊泥土
                Pattern.compile(".*soul_(sand|soil).*"),           // 灵魂沙/土
                Pattern.compile(".*moss.*"),        // 苔藓
                Pattern.compile(".*suspicious.*")   // 可疑方块
        ));

        // 植物模式
        CATEGORY_PATTERNS.put(BlockCategory.PLANT, Arrays.asList(
                Pattern.compile(".*leaves.*"),
                Pattern.compile(".*sapling.*"),
                Pattern.compile(".*flower.*"),
                Pattern.compile(".*mushroom.*"),
                Pattern.compile(".*fungus.*"),
                Pattern.compile(".*roots.*"),
                Pattern.compile(".*vine.*"),
                Pattern.compile(".*wart.*"),
                Pattern.compile(".*kelp.*"),
                Pattern.compile("^(?!.*grass_block).*grass.*"),
                Pattern.compile(".*fern.*"),
                Pattern.compile(".*bush.*"),
                Pattern.compile(".*azalea.*"),
                Pattern.compile(".*coral.*"),
                Pattern.compile(".*(wheat|potato|carrot|beetroot).*"),
                Pattern.compile(".*cactus.*"),
                Pattern.compile(".*sugar_cane.*"),
                Pattern.compile(".*lily.*"),
                Pattern.compile(".*(melon|pumpkin).*"),
                Pattern.compile(".*cocoa.*"),
                Pattern.compile(".*berry.*"),
                Pattern.compile(".*seagrass.*"),
                Pattern.compile(".*pickle.*")
        ));
    }

    /**
     * 创建方块标签
     */
    private static TagKey<Block> createBlockTag(String namespace, String path) {
        // Joins namespace and path with a colon and pairs the result with the Forge block registry
        // key, so the key names a block tag.
        return TagKey.m_203882_(
                ForgeRegistries.BLOCKS.getRegistryKey(),
                ResourceLocation.m_135820_(namespace + ":" + path)
        );
    }

    /**
     * 检查一个方块是否属于特定类别
     *
     * @param block 要检查的方块
     * @param category 要检查的类别
     * @return 是否属于该类别
     */
    public static boolean isBlockInCategory(Block block, BlockCategory category) {
        // 方法1: 标签检测
        if (CATEGORY_TAGS.containsKey(category)) {
            // The tag step runs before the registry lookup, so a block with no registry id can
            // still match by tag.
            for (TagKey<Block> tag : CATEGORY_TAGS.get(category)) {
                if (block.m_49966_().m_204336_(tag)) {
                    return true;
                }
            }
        }

        // 获取方块ID
        ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(block);
        // With no registry id, neither the namespace step nor the pattern step can run. The answer
        // is false unless a tag already matched.
        if (blockId == null) {
            return false;
        }

        String namespace = blockId.m_135827_();
        String path = blockId.m_135815_();

        // 方法2: 命名空间检测
        Set<String> namespaces = CATEGORY_NAMESPACES.get(category);
        // A namespace hit returns true only when the path also holds a keyword; otherwise control
        // falls through to the patterns. Example: a WOOD-namespace block with path "maple_plank"
        // passes here on "plank", although no WOOD pattern matches it.
        if (namespaces != null && namespaces.contains(namespace)) {
            // 获取更多筛选以确保准确性
            if (category == BlockCategory.ORE &&
                    (path.contains("ore") || path.contains("gem") || path.contains("raw"))) {
                return true;
            } else if (category == BlockCategory.WOOD &&
                    (path.contains("log") || path.contains("wood") || path.contains("plank"))) {
                return true;
            }
        }

        // 方法3: 模式匹配
        List<Pattern> patterns = CATEGORY_PATTERNS.get(category);
        // Null for METAL and OTHER, which have no pattern list.
        if (patterns != null) {
            for (Pattern pattern : patterns) {
                if (pattern.matcher(path).matches()) {
                    return true;
                }
            }
        }

        // Reached when no tag, namespace rule or pattern matched, which includes every call for
        // OTHER.
        return false;
    }

    /**
     * 检查一个方块是否为矿石
     */
    public static boolean isOreBlock(Block block) {
        // Each wrapper runs the full three-step check for one category, and no result is cached.
        return isBlockInCategory(block, BlockCategory.ORE);
    }

    /**
     * 检查一个方块是否为木材
     */
    public static boolean isWoodBlock(Block block) {
        return isBlockInCategory(block, BlockCategory.WOOD);
    }

    /**
     * 检查一个方块是否为石头类
     */
    public static boolean isStonelike(Block block) {
        return isBlockInCategory(block, BlockCategory.STONE);
    }

    /**
     * 检查一个方块是否为泥土或类似材料
     */
    public static boolean isDirtLike(Block block) {
        return isBlockInCategory(block, BlockCategory.DIRT);
    }

    /**
     * 检查一个方块是否为植物类
     */
    public static boolean isPlantlike(Block block) {
        return isBlockInCategory(block, BlockCategory.PLANT);
    }

    /**
     * 检查两个方块是否相似
     * @param block1 第一个方块
     * @param block2 第二个方块
     * @return 如果两个方块相似则返回true
     */
    public static boolean areSimilarBlocks(Block block1, Block block2) {
        // 直接相同的就相似
        if (block1 == block2) return true;

        // 获取方块ID进行比较
        ResourceLocation id1 = ForgeRegistries.BLOCKS.getKey(block1);
        ResourceLocation id2 = ForgeRegistries.BLOCKS.getKey(block2);

        // Two distinct blocks are never similar if either lacks a registry id, even when both
        // carry the same tag.
        if (id1 == null || id2 == null) return false;

        // 检查命名空间是否相同
        if (id1.m_135827_().equals(id2.m_135827_())) {
            // Ore and wood pairing applies only inside one namespace, so ores of the same type
            // from two different namespaces are not paired here.
            String path1 = id1.m_135815_();
            String path2 = id2.m_135815_();

            // 同模组的矿石配对检查
            if (isOreBlock(block1) && isOreBlock(block2)) {
                // 尝试提取矿石类型
                String type1 = extractOreType(path1);
                String type2 = extractOreType(path2);

                // Both names must parse and be equal. "deepslate_copper_ore" and "copper_ore" both
                // give "copper" and match. "copper_ore" and "raw_iron_block" give "copper" and
                // "iron_block", so they do not.
                if (type1 != null && type2 != null && type1.equals(type2)) {
                    return true;
                }
            }

            // 同模组的木材配对检查
            if (isWoodBlock(block1) && isWoodBlock(block2)) {
                // 尝试提取木材类型
                String type1 = extractWoodType(path1);
                String type2 = extractWoodType(path2);

                // Example: "stripped_oak_log" and "oak_planks" both reduce to "oak", so they are
                // similar.
                if (type1 != null && type2 != null && type1.equals(type2)) {
                    return true;
                }
            }
        }

        // 如果都属于相同的非特定类别，认为相似
        for (BlockCategory category : BlockCategory.values()) {
            // Categories are tried in declaration order. Each step may call isBlockInCategory
            // twice, so one call here can cost up to fourteen full checks.
            if (isBlockInCategory(block1, category) && isBlockInCategory(block2, category)) {
                // 特殊处理某些类别，不应该认为所有同类型都相似
                if (category != BlockCategory.ORE && category != BlockCategory.WOOD) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Removes one leading "deepslate_", then returns the rest after "raw_" or the part before
     * "_ore". Any other path gives null, which never matches. "raw_" is tested first, so
     * "raw_gold_ore" yields "gold_ore".
     */
    private static String extractOreType(String blockPath) {
        // 尝试提取矿石的类型（如铜、铁、金等）
        // 例如从 "deepslate_copper_ore" 提取 "copper"

        // 处理深板岩变体
        if (blockPath.startsWith("deepslate_")) {
            blockPath = blockPath.substring("deepslate_".length());
        }

        // 移除常见前后缀
        if (blockPath.startsWith("raw_")) {
            return blockPath.substring("raw_".length());
        } else if (blockPath.endsWith("_ore")) {
            return blockPath.substring(0, blockPath.length() - "_ore".length());
        }

        return null;
    }

    /**
     * Each leading "stripped_" is removed by recursion, then the first listed suffix the path ends
     * with is cut off; with no suffix the result is null. Example: "stripped_birch_wood" becomes
     * "birch_wood" and then "birch".
     */
    private static String extractWoodType(String blockPath) {
        // 尝试提取木材类型
        // 例如从 "oak_log" 提取 "oak"

        // 处理Stripped变体
        if (blockPath.startsWith("stripped_")) {
            String remainder = blockPath.substring("stripped_".length());
            return extractWoodType(remainder);
        }

        for (String suffix : Arrays.asList("_log", "_wood", "_planks", "_leaves")) {
            if (blockPath.endsWith(suffix)) {
                return blockPath.substring(0, blockPath.length() - suffix.length());
            }
        }

        return null;
    }
}
