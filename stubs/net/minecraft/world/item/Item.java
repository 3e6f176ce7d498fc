// Stand-in for Minecraft's Item: an English name and the kind of item it is.
package net.minecraft.world.item;

public record Item(String name, String kind) {}
