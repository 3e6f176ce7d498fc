/*
 * Carries out at most one steal per call. It gathers each positive enchantment level on the
 * victim's equipped items, leaving out those filtered by the STEAL_CURSES check. If there are
 * none, it can instead offer one level of every registered enchantment. It shuffles these
 * candidates and uses the first one that some item of the killer can receive. The victim's level
 * is removed only after a receiving item is found. The receiver then gains one level plus one
 * count in its STOLEN_TAG compound, which canReceive checks against the configured cap and
 * TooltipHandler displays. All randomness comes from the killer's random source.
 */
package com.welvovan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The actual steal: picks an enchantment level from the victim, finds an
 * eligible item for it in the killer's inventory and moves it over.
 */
public final class StealLogic {

    /**
     * Item NBT compound that counts, per enchantment registry id, how many
     * stolen levels the item has received.
     */
    public static final String STOLEN_TAG = "WelvoVanStolen";

    /**
     * stack is the victim's item the level comes from, or null for a fallback candidate that takes
     * nothing from anyone. level is that item's level as read during collection.
     */
    private record Candidate(@Nullable ItemStack stack, Enchantment enchantment, int level) {}

    private StealLogic() {}

    /**
     * Stops at the first candidate with a target, so at most one level moves per call. If no
     * candidate finds a target, neither side changes.
     */
    public static void steal(ServerPlayer player, LivingEntity victim) {
        RandomSource random = player.m_217043_();

        List<Candidate> pool = collectVictimEnchantments(victim);
        // Kept so the message names the victim only when a level was really taken from one.
        boolean realSteal = !pool.isEmpty();

        if (!realSteal) {
            if (!Config.UNENCHANTED_VICTIMS_GIVE_RANDOM.get()) {
                return;
            }
            // Reached only when the victim offered no candidates and the fallback option is on.
            pool = collectRandomFallback();
        }

        // Shuffle once up front so the first candidate with a target is random.
        Collections.shuffle(pool, new Random(random.m_188505_()));

        for (Candidate candidate : pool) {
            ItemStack target = findTarget(player, candidate.enchantment(), random);
            if (target == null) {
                continue;
            }

            // A target exists, so take the level off the victim's item (if any)
            // and add it to the target.
            if (candidate.stack() != null) {
                removeLevel(candidate.stack(), candidate.enchantment(), candidate.level());
            }

            // The returned value is the target's new level: Sharpness II on the target becomes
            // III, and 3 goes to the message.
            int newLevel = addStolenLevel(target, candidate.enchantment());
            notifyPlayer(player, victim, target, candidate.enchantment(), newLevel, realSteal);
            return;
        }
        // No eligible target anywhere: nothing is taken, so nothing is lost.
    }

    // ---------------------------------------------------------------------
    // Victim -> pool of candidates
    // ---------------------------------------------------------------------

    private static List<Candidate> collectVictimEnchantments(LivingEntity victim) {
        // Each enchantment on each equipped item adds its own candidate. A helmet with two
        // enchantments adds two entries, so heavily enchanted items are more likely to come first
        // after the shuffle.
        List<Candidate> pool = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = victim.m_6844_(slot);
            if (stack.m_41619_()) {
                continue;
            }
            for (Map.Entry<Enchantment, Integer> entry
                    : EnchantmentHelper.m_44831_(stack).entrySet()) {
                Enchantment ench = entry.getKey();
                int level = entry.getValue();
                if (level <= 0) {
                    continue;
                }
                if (ench.m_6589_() && !Config.STEAL_CURSES.get()) {
                    continue;
                }
                pool.add(new Candidate(stack, ench, level));
            }
        }
        return pool;
    }

    /** Unenchanted victims: grant one level of a random enchantment. */
    private static List<Candidate> collectRandomFallback() {
        List<Candidate> pool = new ArrayList<>();
        // Every registered enchantment becomes a level-1 candidate with no source stack. Whether
        // it suits the killer's gear is left to findTarget, which skips any candidate nothing can
        // take.
        for (Enchantment ench : ForgeRegistries.ENCHANTMENTS) {
            if (ench.m_6589_() && !Config.STEAL_CURSES.get()) {
                continue;
            }
            pool.add(new Candidate(null, ench, 1));
        }
        return pool;
    }

    // ---------------------------------------------------------------------
    // Take it off the victim
    // ---------------------------------------------------------------------

    private static void removeLevel(ItemStack stack, Enchantment ench, int currentLevel) {
        Map<Enchantment, Integer> enchants = EnchantmentHelper.m_44831_(stack);
        // At level 1 the enchantment is removed entirely rather than stored at 0; level 3 becomes
        // 2.
        if (currentLevel - 1 <= 0) {
            enchants.remove(ench);
        } else {
            enchants.put(ench, currentLevel - 1);
        }
        EnchantmentHelper.m_44865_(enchants, stack);
    }

    // ---------------------------------------------------------------------
    // Find somewhere to put it
    // ---------------------------------------------------------------------

    @Nullable
    private static ItemStack findTarget(ServerPlayer player, Enchantment ench, RandomSource random) {
        // Searches in two tiers: first the hotbar slots plus the f_35975_ list, then f_35976_ and
        // the rest of the main inventory. Within a tier the pick is random among eligible items,
        // so any eligible high-priority item always wins over the second tier.
        Inventory inv = player.m_150109_();

        List<ItemStack> highPriority = new ArrayList<>();
        // The hotbar occupies the first slots of the main inventory.
        for (int i = 0; i < Inventory.m_36059_(); i++) {
            highPriority.add(inv.f_35974_.get(i));
        }
        highPriority.addAll(inv.f_35975_);

        ItemStack pick = pickRandomEligible(highPriority, ench, random);
        // A null pick is also returned when HIGH_PRIORITY_ONLY is set, so the second tier is never
        // scanned in that case.
        if (pick != null || Config.HIGH_PRIORITY_ONLY.get()) {
            return pick;
        }

        List<ItemStack> lowPriority = new ArrayList<>(inv.f_35976_);
        // Starts where the hotbar loop stopped, so no main-inventory slot appears in both tiers.
        for (int i = Inventory.m_36059_(); i < inv.f_35974_.size(); i++) {
            lowPriority.add(inv.f_35974_.get(i));
        }
        return pickRandomEligible(lowPriority, ench, random);
    }

    @Nullable
    private static ItemStack pickRandomEligible(List<ItemStack> stacks, Enchantment ench, RandomSource random) {
        List<ItemStack> eligible = new ArrayList<>();
        for (ItemStack stack : stacks) {
            if (canReceive(stack, ench)) {
                eligible.add(stack);
            }
        }
        if (eligible.isEmpty()) {
            return null;
        }
        return eligible.get(random.m_188503_(eligible.size()));
    }

    /**
     * The rules for "may this item receive one more level of this enchantment".
     */
    private static boolean canReceive(ItemStack stack, Enchantment ench) {
        if (stack.m_41619_() || stack.m_41613_() != 1) {
            // Only single, non-empty stacks can receive a level.
            return false;
        }
        if (stack.m_150930_(Items.f_42690_) || stack.m_150930_(Items.f_42517_)) {
            // Books and enchanted books never receive stolen levels.
            return false;
        }
        // The cap counts only stolen levels for this one enchantment. An item at the cap for
        // Sharpness can still receive other enchantments.
        if (getStolenCount(stack, ench) >= Config.MAX_STOLEN_PER_ENCHANT.get()) {
            return false;
        }

        Map<Enchantment, Integer> current = EnchantmentHelper.m_44831_(stack);
        int currentLevel = current.getOrDefault(ench, 0);

        // With this option off, an existing enchantment can keep rising until the stolen cap stops
        // it.
        if (Config.RESPECT_VANILLA_MAX_LEVEL.get() && currentLevel >= ench.m_6586_()) {
            return false;
        }
        if (currentLevel > 0) {
            return true;    // levelling an enchantment the item already has
        }

        if (!Config.ALLOW_NEW_ENCHANTMENTS.get()) {
            return false;
        }
        // New enchantment: must be valid for the item and compatible with its existing ones.
        if (!ench.m_6081_(stack)) {
            return false;
        }
        // This point is reached only for enchantments the item lacks, because existing ones
        // returned earlier. The item's current enchantment set is checked against the new one.
        return EnchantmentHelper.m_44859_(current.keySet(), ench);
    }

    // ---------------------------------------------------------------------
    // Add the level
    // ---------------------------------------------------------------------

    private static int addStolenLevel(ItemStack stack, Enchantment ench) {
        Map<Enchantment, Integer> enchants = EnchantmentHelper.m_44831_(stack);
        // A missing enchantment counts as 0, so a new one lands at level 1.
        int newLevel = enchants.getOrDefault(ench, 0) + 1;
        enchants.put(ench, newLevel);
        EnchantmentHelper.m_44865_(enchants, stack);

        CompoundTag root = stack.m_41784_();
        CompoundTag stolen = root.m_128469_(STOLEN_TAG);
        String key = idOf(ench);
        // The counter is keyed by idOf, so any enchantments without a registry id share the single
        // "unknown" key.
        stolen.m_128405_(key, stolen.m_128451_(key) + 1);
        root.m_128365_(STOLEN_TAG, stolen);
        return newLevel;
    }

    // ---------------------------------------------------------------------
    // Queries
    // ---------------------------------------------------------------------

    /** How many stolen levels {@code stack} already carries for {@code ench}. */
    public static int getStolenCount(ItemStack stack, Enchantment ench) {
        // Returns 0 when the item has no tag or no STOLEN_TAG compound, as on any item that never
        // received a stolen level.
        CompoundTag root = stack.m_41783_();
        if (root == null || !root.m_128441_(STOLEN_TAG)) {
            return 0;
        }
        return root.m_128469_(STOLEN_TAG).m_128451_(idOf(ench));
    }

    /**
     * Gives the registry id string, such as minecraft:sharpness. It is the key in STOLEN_TAG, and
     * TooltipHandler resolves it back to an enchantment.
     */
    public static String idOf(Enchantment ench) {
        ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(ench);
        return id == null ? "unknown" : id.toString();
    }

    // ---------------------------------------------------------------------
    // Feedback
    // ---------------------------------------------------------------------

    private static void notifyPlayer(ServerPlayer player, LivingEntity victim, ItemStack target,
                                     Enchantment ench, int newLevel, boolean realSteal) {
        // The arguments passed to each translation are positional, so reordering them changes
        // which value each placeholder in the translated text shows.
        if (Config.SHOW_MESSAGE.get()) {
            MutableComponent enchantName = Component.m_237115_(ench.m_44704_())
                    .m_130940_(ChatFormatting.LIGHT_PURPLE);
            MutableComponent levelComponent = Component.m_237113_(romanOrNumber(newLevel))
                    .m_130940_(ChatFormatting.LIGHT_PURPLE);
            MutableComponent targetName = target.m_41786_().m_6881_()
                    .m_130940_(ChatFormatting.AQUA);

            Component message;
            if (realSteal) {
                MutableComponent victimName = victim.m_5446_().m_6881_()
                        .m_130940_(ChatFormatting.RED);
                message = Component.m_237110_("message.welvovan.stole",
                        enchantName, victimName, targetName,
                        Component.m_237115_(ench.m_44704_()), levelComponent);
            } else {
                message = Component.m_237110_("message.welvovan.gained",
                        targetName, enchantName, targetName,
                        Component.m_237115_(ench.m_44704_()), levelComponent);
            }
            player.m_5661_(message, true);     // action bar
        }

        // The sound is checked separately from SHOW_MESSAGE, so either kind of feedback can be
        // turned off alone.
        if (Config.PLAY_SOUND.get()) {
            player.m_6330_(SoundEvents.f_11887_, SoundSource.PLAYERS, 0.7F, 1.3F);
        }
    }

    /** 1..10 as I..X, anything else as a plain number. */
    private static String romanOrNumber(int level) {
        // Index 0 is never read, because levels below 1 fall through to the plain number; 4 gives
        // IV and 11 gives 11.
        String[] roman = {"", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};
        return (level >= 1 && level <= 10) ? roman[level] : Integer.toString(level);
    }
}
