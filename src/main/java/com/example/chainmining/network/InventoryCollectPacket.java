/*
 * Carries one boolean to the server, whose handler saves it in the sending player's persistent
 * data under "inventoryCollectEnabled".
 */
package com.example.chainmining.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class InventoryCollectPacket {
    private final boolean isEnabled;

    public InventoryCollectPacket(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    // 编码方法
    public static void encode(InventoryCollectPacket packet, FriendlyByteBuf buffer) {
        // encode and decode must write and read the same fields in the same order; here that is a
        // single boolean.
        buffer.writeBoolean(packet.isEnabled);
    }

    // 解码方法
    public static InventoryCollectPacket decode(FriendlyByteBuf buffer) {
        return new InventoryCollectPacket(buffer.readBoolean());
    }

    // 处理方法
    public static void handle(InventoryCollectPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // A null sender means there is no player to update. The packet is still marked handled
        // below.
        ServerPlayer player = context.getSender();

        if (player != null) {
            // The write is queued onto the main thread instead of running on the network thread.
            context.enqueueWork(() -> {
                // 在玩家持久数据中保存自动拾取状态
                player.getPersistentData().m_128379_("inventoryCollectEnabled", packet.isEnabled);
            });
        }
        context.setPacketHandled(true);
    }

    // Getter方法
    public boolean isEnabled() {
        return isEnabled;
    }
}
