// Forge 的替身（stand-in），不是 Forge 本身：网络包发往哪里
package net.minecraftforge.network;

public enum PacketDistributor {
    SERVER;

    public PacketDistributor noArg() {
        return this;
    }
}
