// Forge 的替身（stand-in），不是 Forge 本身：游戏的注册表
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(ResourceLocation.m_135820_("minecraft:block"));
}
