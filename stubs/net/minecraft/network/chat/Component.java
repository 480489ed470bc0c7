// Minecraft 的替身（stand-in），不是游戏本身：可翻译的文本，按游戏已加载的语言文件显示
package net.minecraft.network.chat;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

public class Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    // translatable
    public static Component m_237115_(String key) {
        return new Component(key, new Object[0]);
    }

    // translatable，带参数
    public static Component m_237110_(String key, Object... args) {
        return new Component(key, args);
    }

    // 宿主：加载一个 en_us.json 语言文件
    @SuppressWarnings("unchecked")
    public static void loadLanguage(InputStream json) {
        LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(json, StandardCharsets.UTF_8), Map.class));
    }

    // 玩家看到的文字；没有翻译的键原样显示
    public String getString() {
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        return String.format(LANGUAGE.getOrDefault(key, key), shown);
    }
}
