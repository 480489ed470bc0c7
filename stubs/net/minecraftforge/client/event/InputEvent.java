// Forge 的替身（stand-in），不是 Forge 本身：客户端的输入事件
package net.minecraftforge.client.event;

public class InputEvent {

    // 每次按下或松开一个键
    public static class Key extends InputEvent {
    }
}
