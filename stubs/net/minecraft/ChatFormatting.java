// Stand-in for Minecraft's ChatFormatting: the colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    LIGHT_PURPLE, AQUA, RED, DARK_PURPLE, GRAY
}
