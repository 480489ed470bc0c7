// Minecraft 的替身（stand-in），不是游戏本身：一个按键绑定
package net.minecraft.client;

public class KeyMapping {
    public final String name;
    /**
     * A raw key code here; Minecraft's KeyMapping keeps an InputConstants.Key instead.
     */
    public final int key;
    public final String category;
    boolean down;    // 是否按住
    int clickCount;  // 尚未消费的按下次数

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    // consumeClick：每次按下只返回一次 true
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    // isDown
    public boolean m_90857_() {
        return down;
    }
}
