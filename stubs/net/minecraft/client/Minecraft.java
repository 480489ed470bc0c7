// Minecraft 的替身（stand-in），不是游戏本身：客户端
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Player f_91074_;                                      // 客户端自己的玩家，进入世界前为 null
    public ServerPlayer connection;                              // 客户端连接到的服务端玩家
    public final List<KeyMapping> keyMappings = new ArrayList<>(); // 游戏的按键设置

    // getInstance
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    // 宿主：客户端玩家连接到服务端玩家
    public void connect(ServerPlayer serverPlayer) {
        f_91074_ = new Player();
        serverPlayer.client = f_91074_;
        connection = serverPlayer;
    }

    // 宿主：按下或松开一个键，更新绑定在它上面的按键，再发出 InputEvent.Key
    public void key(int key, boolean down) {
        for (KeyMapping mapping : keyMappings) {
            if (mapping.key == key) {
                if (down) mapping.clickCount++;
                mapping.down = down;
            }
        }
        // The event carries no key data here, unlike Forge's InputEvent.Key, which has key, scan
        // code, action and modifiers.
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
    }
}
