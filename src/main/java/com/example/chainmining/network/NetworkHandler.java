/*
 * Owns the mod's single network channel and registers its three packet types on it. init must run
 * before any sendToServer call, and each send method targets the server.
 */
package com.example.chainmining.network;

import com.example.chainmining.ChainMining;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    /**
     * Both version checks accept only the exact string "1", so a peer with a different value is
     * refused.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
        ResourceLocation.m_214293_(ChainMining.MODID, "main"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );
    
    public static void init() {
        // Ids are handed out as 0, 1 and 2 in registration order, so both sides must register in
        // this same order. Adding new packets at the end keeps the existing ids.
        int packetId = 0;
        INSTANCE.registerMessage(
            packetId++,
            VeinMiningKeyPacket.class,
            VeinMiningKeyPacket::encode,
            VeinMiningKeyPacket::decode,
            VeinMiningKeyPacket::handle
        );
        
        INSTANCE.registerMessage(
            packetId++,
            MiningModePacket.class,
            MiningModePacket::encode,
            MiningModePacket::decode,
            MiningModePacket::handle
        );
        
        INSTANCE.registerMessage(
            packetId++,
            InventoryCollectPacket.class,
            InventoryCollectPacket::encode,
            InventoryCollectPacket::decode,
            InventoryCollectPacket::handle
        );
    }
    
    // 发送网络包到服务器
    public static void sendToServer(VeinMiningKeyPacket packet) {
        // SERVER.noArg() routes the packet to the server this client is connected to.
        INSTANCE.send(PacketDistributor.SERVER.noArg(), packet);
    }
    
    public static void sendToServer(MiningModePacket packet) {
        INSTANCE.send(PacketDistributor.SERVER.noArg(), packet);
    }
    
    public static void sendToServer(InventoryCollectPacket packet) {
        INSTANCE.send(PacketDistributor.SERVER.noArg(), packet);
    }
}
