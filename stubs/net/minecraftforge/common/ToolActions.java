// Forge 的替身（stand-in），不是 Forge 本身：挖掘动作
package net.minecraftforge.common;

/**
 * Unnamed objects told apart only by identity, unlike Forge's named actions from ToolAction.get.
 */
public class ToolActions {
    public static final ToolAction PICKAXE_DIG = new ToolAction();
    public static final ToolAction AXE_DIG = new ToolAction();
    public static final ToolAction SHOVEL_DIG = new ToolAction();
    public static final ToolAction HOE_DIG = new ToolAction();
}
