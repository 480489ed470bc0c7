// Minecraft 的替身（stand-in），不是游戏本身：服务端的玩家
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayer extends Player {
    public final ServerLevel level;
    public Player client; // 连接着它的客户端玩家

    public ServerPlayer(ServerLevel level) {
        this.level = level;
    }

    // 服务端的消息经网络显示在客户端上
    @Override
    public void m_5661_(Component message, boolean actionBar) {
        if (client != null) client.m_5661_(message, actionBar);
        else super.m_5661_(message, actionBar);
    }

    // 宿主：玩家挖一个方块。像游戏那样先发出 BreakEvent，方块还在的话再挖掉它，工具合适才掉落
    public void breakBlock(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, this));
        // Cancellation of the event is not checked; Forge skips the break when BreakEvent is
        // canceled.
        level.m_46953_(pos, m_21205_().m_41735_(state), this);
    }
}
