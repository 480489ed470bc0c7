// Forge 的替身（stand-in），不是 Forge 本身：网络频道，按登记的编码器、解码器与处理器收发网络包
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) { }

    private final Map<Integer, Message<?>> byId = new HashMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> message = new Message<>(id, encoder, decoder, handler);
        byId.put(id, message);
        byType.put(type, message);
    }

    // 发往服务端：写入编号与编码后的内容，服务端读出编号，解码并处理；发送者是客户端连接到的服务端玩家
    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor target, M message) {
        // The target is ignored and the packet is decoded and handled at once on this thread for
        // the connected server player; Forge sends it over the connection and handles it later on
        // the network thread.
        Message<M> sent = (Message<M>) byType.get(message.getClass());
        ByteBuf buffer = Unpooled.buffer();
        buffer.writeByte(sent.id());
        sent.encoder().accept(message, new FriendlyByteBuf(buffer));
        receive(buffer, Minecraft.m_91087_().connection);
    }

    @SuppressWarnings("unchecked")
    private <M> void receive(ByteBuf buffer, ServerPlayer sender) {
        Message<M> received = (Message<M>) byId.get((int) buffer.readUnsignedByte());
        M message = received.decoder().apply(new FriendlyByteBuf(buffer));
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        received.handler().accept(message, () -> context);
    }
}
