// Stand-in for Forge's ItemTooltipEvent: a stack and its mutable list of tooltip lines.
package net.minecraftforge.event.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public record ItemTooltipEvent(ItemStack getItemStack, List<Component> getToolTip) {

    public ItemTooltipEvent(ItemStack stack) {
        this(stack, new ArrayList<>());
    }
}
