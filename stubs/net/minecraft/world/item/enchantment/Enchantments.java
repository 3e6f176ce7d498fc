// Stand-in for Minecraft's Enchantments: a few vanilla ones to play with.
package net.minecraft.world.item.enchantment;

public final class Enchantments {

    public static final Enchantment SHARPNESS = new Enchantment("sharpness", "Sharpness", 5, "sword", "damage", false);
    public static final Enchantment SMITE = new Enchantment("smite", "Smite", 5, "sword", "damage", false);
    public static final Enchantment PROTECTION = new Enchantment("protection", "Protection", 4, "armour", null, false);
    public static final Enchantment BINDING_CURSE =
            new Enchantment("binding_curse", "Curse of Binding", 1, "armour", null, true);

    private Enchantments() {}
}
