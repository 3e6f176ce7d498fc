// Stand-in for Minecraft's EnchantmentHelper: reads and writes a stack's enchantments.
package net.minecraft.world.item.enchantment;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {

    private EnchantmentHelper() {}

    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) { // getEnchantments
        return new LinkedHashMap<>(stack.enchantments);
    }

    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) { // setEnchantments
        stack.enchantments = new LinkedHashMap<>(enchantments);
    }

    /**
     * Clashes only by identity or shared group; Minecraft asks each enchantment's own
     * compatibility check, both ways.
     */
    public static boolean m_44859_(Collection<Enchantment> existing, Enchantment ench) { // isEnchantmentCompatible
        for (Enchantment other : existing) {
            if (other == ench || (ench.group != null && ench.group.equals(other.group))) {
                return false;
            }
        }
        return true;
    }
}
