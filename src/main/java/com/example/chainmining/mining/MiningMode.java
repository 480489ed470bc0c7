/*
 * Lists the selectable mining modes, each with a translation key for its display name and a
 * radius, and cycles through them in declaration order.
 */
package com.example.chainmining.mining;

import net.minecraft.network.chat.Component;

public enum MiningMode {
    // 使用本地化键
    MODE_3X3("mode.chainmining.3x3", 1),
    MODE_STAIRCASE_DOWN("mode.chainmining.staircase_down", 0),
    MODE_STAIRCASE_UP("mode.chainmining.staircase_up", 0);
    
    private final String translationKey; // 存储本地化键
    private final int radius;            // 存储挖掘半径
    
    MiningMode(String translationKey, int radius) {
        this.translationKey = translationKey;
        this.radius = radius;
    }
    
    // 获取本地化键
    public String getTranslationKey() {
        return translationKey;
    }
    
    // 获取翻译后的显示名称
    public Component getDisplayName() {
        return Component.m_237115_(translationKey);
    }
    
    public int getRadius() {
        return radius;
    }
    
    public MiningMode next() {
        MiningMode[] modes = values();
        // Wraps after the last constant: for MODE_STAIRCASE_UP, (2 + 1) % 3 = 0 gives MODE_3X3.
        // Reordering the constants changes the cycle.
        return modes[(ordinal() + 1) % modes.length];
    }
}
