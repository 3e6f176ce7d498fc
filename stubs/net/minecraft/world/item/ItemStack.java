// Stand-in for Minecraft's ItemStack: an item, a count, an optional tag and its enchantments.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(null, 0);

    public final Item item;
    private final int count;
    private CompoundTag tag;
    /** Kept for EnchantmentHelper. */
    public Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() { // isEmpty()
        return item == null || count <= 0;
    }

    public int m_41613_() { // getCount()
        return count;
    }

    public boolean m_150930_(Item other) { // is(item)
        return item == other;
    }

    public CompoundTag m_41784_() { // getOrCreateTag()
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public CompoundTag m_41783_() { // getTag()
        return tag;
    }

    /**
     * Always the item's own name; Minecraft's prefers a custom name stored in the tag.
     */
    public Component m_41786_() { // getHoverName()
        return Component.m_237113_(item.name());
    }
}
