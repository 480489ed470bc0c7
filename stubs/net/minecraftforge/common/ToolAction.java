// Forge 的替身（stand-in），不是 Forge 本身：工具能做的一个动作
package net.minecraftforge.common;

public class ToolAction {
}
