// Minecraft 的替身（stand-in），不是游戏本身：命名空间:路径 形式的 id
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {

    // tryParse：没有命名空间时为 minecraft
    public static ResourceLocation m_135820_(String id) {
        int colon = id.indexOf(':');
        // No character check here; Minecraft's tryParse returns null for invalid ids.
        return colon < 0 ? new ResourceLocation("minecraft", id)
                : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    // tryBuild
    public static ResourceLocation m_214293_(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public String m_135827_() {
        return namespace;
    }

    public String m_135815_() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
