// Forge 的替身（stand-in），不是 Forge 本身：只在某一侧存在的标记
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
