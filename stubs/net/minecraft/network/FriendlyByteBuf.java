// Minecraft 的替身（stand-in），不是游戏本身：网络包的缓冲区，建在 netty 的 ByteBuf 之上
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        source.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }

    // writeEnum：按序号写入
    public FriendlyByteBuf m_130068_(Enum<?> value) {
        // Writes the ordinal as a fixed four-byte int; Minecraft writes a VarInt.
        source.writeInt(value.ordinal());
        return this;
    }

    // readEnum
    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[source.readInt()];
    }
}
