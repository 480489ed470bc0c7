/*
 * Builds the mod's config spec with one integer setting, the block limit for one chain mining
 * operation, defaulting to 64 and bounded to 1 through 1024, then builds SPEC.
 */
package com.example.chainmining.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ChainMiningConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.IntValue MAX_BLOCKS_PER_OPERATION;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // 一次连锁挖掘最多挖掉的方块数（阶梯模式为 16 级 x 3 格 = 48）
        MAX_BLOCKS_PER_OPERATION = builder
                .comment("Maximum number of blocks mined by one chain mining operation")
                .defineInRange("maxBlocksPerOperation", 64, 1, 1024);

        SPEC = builder.build();
    }
}
