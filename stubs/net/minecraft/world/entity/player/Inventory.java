// Stand-in for Minecraft's Inventory: lists of stacks, filled with the empty stack.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {

    public final List<ItemStack> f_35974_ = slots(36); // items, the hotbar first
    public final List<ItemStack> f_35975_ = slots(4); // armor
    public final List<ItemStack> f_35976_ = slots(1); // offhand

    public static int m_36059_() { // getSelectionSize()
        return 9;
    }

    private static List<ItemStack> slots(int size) {
        return new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY));
    }
}
