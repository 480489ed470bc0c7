/*
 * Reports whether the vein-mining key is held. The server stores the flag under
 * "veinMiningKeyPressed" in the sender's persistent data.
 */
package com.example.chainmining.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class VeinMiningKeyPacket {
    private final boolean isKeyPressed;
    
    public VeinMiningKeyPacket(boolean isKeyPressed) {
        this.isKeyPressed = isKeyPressed;
    }
    
    // 编码方法
    public static void encode(VeinMiningKeyPacket packet, FriendlyByteBuf buffer) {
        // decode must read exactly what this writes, one boolean.
        buffer.writeBoolean(packet.isKeyPressed);
    }
    
    // 解码方法
    public static VeinMiningKeyPacket decode(FriendlyByteBuf buffer) {
        return new VeinMiningKeyPacket(buffer.readBoolean());
    }
    
    // 处理方法
    public static void handle(VeinMiningKeyPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        ServerPlayer player = context.getSender();
        
        if (player != null) {
            // Queued onto the main thread. Each packet overwrites the previous flag, so the stored
            // value is the latest state received.
            context.enqueueWork(() -> {
                // 使用ServerPlayer的持久数据存储来追踪玩家的按键状态
                player.getPersistentData().m_128379_("veinMiningKeyPressed", packet.isKeyPressed);
            });
        }
        // Marked handled regardless of whether a sender was present.
        context.setPacketHandled(true);
    }
    
    // Getter方法
    public boolean isKeyPressed() {
        return isKeyPressed;
    }
}
