// Host side, for the example: loads the mod as Forge would, then plays one kill and one tooltip.
package example;

import com.welvovan.WelvoVan;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.ModLoader;

public final class Example {

    private Example() {}

    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");   // even under mvn -q
        ModLoader.load(WelvoVan.class);

        Level level = new Level(false);
        ServerPlayer player = new ServerPlayer(level, "Steve", 1L);
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD, 1);
        player.m_150109_().f_35974_.set(0, sword);
        player.m_150109_().f_35975_.set(2, new ItemStack(Items.DIAMOND_CHESTPLATE, 1));

        LivingEntity zombie = new LivingEntity(level, "Zombie", 2L);
        ItemStack zombieSword = new ItemStack(Items.DIAMOND_SWORD, 1);
        zombieSword.enchantments.put(Enchantments.SHARPNESS, 3);
        zombie.setItemSlot(EquipmentSlot.MAINHAND, zombieSword);

        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(zombie, new DamageSource(player)));
        System.out.println("Action bar: " + player.lastMessage.getString());
        System.out.println("Sound: " + player.lastSound.id());
        System.out.println("Zombie's sword: Sharpness " + zombieSword.enchantments.get(Enchantments.SHARPNESS));

        ItemTooltipEvent tooltip = new ItemTooltipEvent(sword);
        MinecraftForge.EVENT_BUS.post(tooltip);
        tooltip.getToolTip().forEach(line -> System.out.println("Tooltip: " + line.getString()));
    }
}
