// Minecraft 的替身（stand-in），不是游戏本身：键值数据
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    // getBoolean：没有时为 false
    public boolean m_128471_(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    // getString：没有时为 ""
    public String m_128461_(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    // putBoolean
    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    // putString
    public void m_128359_(String key, String value) {
        values.put(key, value);
    }
}
