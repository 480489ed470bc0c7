// Forge 的替身（stand-in），不是 Forge 本身：工具能做的一个动作
package net.minecraftforge.common;

public class ToolAction {
    private final String name;

    public ToolAction(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
