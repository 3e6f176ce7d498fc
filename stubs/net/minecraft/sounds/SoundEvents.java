// Stand-in for Minecraft's SoundEvents: the one sound the mod plays.
package net.minecraft.sounds;

public final class SoundEvents {

    public static final SoundEvent f_11887_ = new SoundEvent("minecraft:block.enchantment_table.use"); // ENCHANTMENT_TABLE_USE

    private SoundEvents() {}
}
