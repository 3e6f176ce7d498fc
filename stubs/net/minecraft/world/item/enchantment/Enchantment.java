// Stand-in for Minecraft's Enchantment: a max level, the kind of item it fits, an exclusive group.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class Enchantment {

    public final String name;
    private final int maxLevel;
    private final String kind;
    final String group;
    private final boolean curse;

    public Enchantment(String name, String english, int maxLevel, String kind, String group, boolean curse) {
        this.name = name;
        this.maxLevel = maxLevel;
        this.kind = kind;
        this.group = group;
        this.curse = curse;
        Component.LANGUAGE.put(m_44704_(), english);
    }

    public boolean m_6589_() { // isCurse()
        return curse;
    }

    public int m_6586_() { // getMaxLevel()
        return maxLevel;
    }

    public boolean m_6081_(ItemStack stack) { // canEnchant(stack)
        return kind.equals(stack.item.kind());
    }

    public String m_44704_() { // getDescriptionId()
        return "enchantment.minecraft." + name;
    }
}
