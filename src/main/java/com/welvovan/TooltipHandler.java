package com.welvovan;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Lists the stolen levels an item carries, one line per enchantment, read
 * from this mod's {@value StealLogic#STOLEN_TAG} compound.
 */
public class TooltipHandler {

    @SubscribeEvent
    public void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // Items that never received a stolen level carry no compound and get no extra lines.
        CompoundTag root = stack.m_41783_();
        if (root == null || !root.m_128441_(StealLogic.STOLEN_TAG)) {
            return;
        }
        CompoundTag stolen = root.m_128469_(StealLogic.STOLEN_TAG);
        if (stolen.m_128456_()) {
            return;         // a present-but-empty tag has nothing to show
        }
        // Read at display time, so after lowering the maximum an item can show more than it, such
        // as 10/5.
        int max = Config.MAX_STOLEN_PER_ENCHANT.get();

        event.getToolTip().add(
                Component.m_237115_("tooltip.welvovan.header")
                        .m_130940_(ChatFormatting.DARK_PURPLE));

        // One line per stored key; entries with a count of 0 are listed like any other.
        for (String key : stolen.m_128431_()) {
            ResourceLocation id = ResourceLocation.m_135820_(key);
            // A key that yields no id or no registered enchantment, such as "unknown", is shown as
            // raw text.
            Enchantment ench = (id == null) ? null : ForgeRegistries.ENCHANTMENTS.getValue(id);

            // Ids that don't resolve to a registered enchantment are shown as the raw key.
            MutableComponent component = (ench == null)
                    ? Component.m_237113_(key)
                    : Component.m_237115_(ench.m_44704_());

            event.getToolTip().add(
                    Component.m_237110_("tooltip.welvovan.entry",
                                    component, stolen.m_128451_(key), max)
                            .m_130940_(ChatFormatting.GRAY));
        }
    }
}
