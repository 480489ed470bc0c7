/*
 * Sends the chosen MiningMode to the server, which records the constant's name under
 * "currentMiningMode" in the sender's persistent data.
 */
package com.example.chainmining.network;

import com.example.chainmining.mining.MiningMode;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class MiningModePacket {
    private final MiningMode mode;
    
    public MiningModePacket(MiningMode mode) {
        this.mode = mode;
    }
    
    public static void encode(MiningModePacket packet, FriendlyByteBuf buffer) {
        buffer.m_130068_(packet.mode);
    }
    
    public static MiningModePacket decode(FriendlyByteBuf buffer) {
        return new MiningModePacket(buffer.m_130066_(MiningMode.class));
    }
    
    public static void handle(MiningModePacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        ServerPlayer player = context.getSender();
        
        if (player != null) {
            // The stored value is name(), not the ordinal, so it survives reordering the constants
            // but not renaming them.
            context.enqueueWork(() -> {
                // 存储玩家当前的挖矿模式
                player.getPersistentData().m_128359_("currentMiningMode", packet.mode.name());
            });
        }
        // Marked handled even when there is no sender and nothing was stored.
        context.setPacketHandled(true);
    }
    
    public MiningMode getMode() {
        return mode;
    }
}
