// Forge 的替身（stand-in），不是 Forge 本身：游戏以哪一侧运行；替身是单人游戏的客户端
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Fixed to CLIENT here; in Forge it is set at launch from the side that is running.
     */
    public static final Dist dist = Dist.CLIENT;
}
