// Forge 的替身（stand-in），不是 Forge 本身：模组配置
package net.minecraftforge.fml.config;

public class ModConfig {

    public enum Type {
        COMMON
    }
}
