// Forge 的替身（stand-in），不是 Forge 本身：构造之后在模组总线上发出
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent {
}
