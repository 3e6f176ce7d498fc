package com.welvovan;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * On a qualifying kill, hands the victim and killer to {@link StealLogic},
 * which moves one enchantment level from the victim's equipment to an
 * eligible item in the killer's inventory.
 */
public class KillHandler {

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        LivingEntity victim = event.getEntity();
        if (victim.m_9236_().m_5776_()) {
            return;                 // everything below is server authority
        }

        // Only a kill by a player can steal; any other cause of death is ignored.
        Entity source = event.getSource().m_7639_();
        if (!(source instanceof ServerPlayer killer)) {
            return;
        }
        // The killer and victim must be different entities.
        if (killer == victim || killer.m_5833_()) {
            return;
        }
        // Non-player victims are always eligible; this switch only affects player victims.
        if (victim instanceof Player && !Config.STEAL_FROM_PLAYERS.get()) {
            return;
        }

        // Optional chance roll for the whole mechanic.
        double chance = Config.STEAL_CHANCE.get();
        if (chance < 1.0D && killer.m_217043_().m_188500_() >= chance) {
            return;
        }

        // Catching here keeps a failing steal from interrupting the death event; failures are only
        // logged.
        try {
            StealLogic.steal(killer, victim);
        } catch (Exception e) {
            // Log failures instead of letting them escape the event.
            WelvoVan.LOGGER.error("Enchant Thief failed to process a kill", e);
        }
    }
}
