/*
 * Drives the mod end to end through the stub game: the mod is loaded once for the class, and each
 * test builds a killer with holding, posts LivingDeathEvent or ItemTooltipEvent on the shared
 * event bus, and checks enchantment levels, the action-bar text and the sound the player got.
 * Config values change only through set, which saves the old value at the front of restore so that
 * restoreConfig puts them back after every test, latest change first. Without that, a toggle would
 * leak into later tests, because the values sit in static fields. Each holding call replaces the
 * player field, so stealsSharpness and message act on the killer built last.
 */
package com.welvovan;

import static net.minecraft.world.item.enchantment.Enchantments.BINDING_CURSE;
import static net.minecraft.world.item.enchantment.Enchantments.SHARPNESS;
import static net.minecraft.world.item.enchantment.Enchantments.SMITE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Loads the mod once, as Forge would, and drives it with events as the game does. */
class EnchantThiefTest {

    /**
     * Server side; ignoredKillsStealNothing builds a client-side Level of its own for that case.
     */
    private final Level level = new Level(false);
    private final List<Runnable> restore = new ArrayList<>();
    private ServerPlayer player;

    @BeforeAll
    static void load() throws Exception {
        // Merges the mod's en_us lang file into Component.LANGUAGE, which the expected message and
        // tooltip texts depend on, then constructs the mod.
        ModLoader.load(WelvoVan.class);
    }

    @AfterEach
    void restoreConfig() {
        // Runs newest first, since set inserts at index 0: SHOW_MESSAGE is set twice in
        // feedbackFollowsItsToggles, and restoring the later saved value first lets the original,
        // saved first, win.
        restore.forEach(Runnable::run);
    }

    @Test
    void killStealsOneLevel() throws Exception {
        ItemStack sword = holding(sword()).f_35974_.get(0);
        ItemStack loot = sharpness(3);
        kill(zombie(level, loot), player);

        // A Sharpness III victim drops to II and the bare sword gains Sharpness I, with one level
        // recorded as stolen on it.
        assertEquals(2, levelOf(loot, SHARPNESS));
        assertEquals(1, levelOf(sword, SHARPNESS));
        assertEquals(1, StealLogic.getStolenCount(sword, SHARPNESS));
        // The text resolves through the lang table loaded in load; level 1 shows as I, while level
        // 12 in feedbackFollowsItsToggles shows as a number.
        assertEquals("Stole Sharpness from Zombie! Diamond Sword now has Sharpness I", message());
        assertEquals(SoundEvents.f_11887_, player.lastSound);
    }

    @Test
    void unenchantedVictimGivesRandomLevelOnlyWhenAllowed() throws Exception {
        // The killer holds nothing but a chestplate in armor slot 2, and the victim's sword is
        // unenchanted, so no message comes until the option is turned on.
        holding().f_35975_.set(2, new ItemStack(Items.DIAMOND_CHESTPLATE, 1));
        kill(zombie(level, sword()), player);
        assertNull(player.lastMessage);

        set(Config.UNENCHANTED_VICTIMS_GIVE_RANDOM, true);
        kill(zombie(level, sword()), player);
        assertEquals("Diamond Chestplate gained a level of Protection! It now has Protection I", message());
    }

    @Test
    void tooltipListsStolenLevels() throws Exception {
        ItemStack sword = sword();
        CompoundTag stolen = new CompoundTag();
        // The stub CompoundTag keeps insertion order, so the lines come out in this order; a known
        // id shows its translated name, while an unknown mod id and text that is not a valid id
        // show the raw key.
        stolen.m_128405_("minecraft:sharpness", 3);
        stolen.m_128405_("othermod:gone", 1);
        stolen.m_128405_("Not An Id", 2);
        sword.m_41784_().m_128365_(StealLogic.STOLEN_TAG, stolen);
        assertEquals(List.of("Stolen levels:", " Sharpness: 3 / 10", " othermod:gone: 1 / 10", " Not An Id: 2 / 10"),
                tooltip(sword));

        // An empty stolen tag and a stack with no tag both give no lines, not even the header.
        ItemStack emptyTag = sword();
        emptyTag.m_41784_().m_128365_(StealLogic.STOLEN_TAG, new CompoundTag());
        assertEquals(List.of(), tooltip(emptyTag));
        assertEquals(List.of(), tooltip(sword()));
    }

    @Test
    void ignoredKillsStealNothing() throws Exception {
        holding(sword());
        ItemStack loot = sharpness(3);
        // One loot stack is shared by every victim, so any kill that took a level would leave it
        // below 3.
        LivingEntity zombie = zombie(level, loot);
        // The victim stands in a client-side Level.
        kill(zombie(new Level(true), loot), player);
        // The killer is another zombie, not a player.
        kill(zombie, zombie(level, sword()));
        player.setSpectator(true);
        kill(zombie, player);
        player.setSpectator(false);
        player.setItemSlot(EquipmentSlot.MAINHAND, loot);
        // The player kills itself while holding the loot.
        kill(player, player);

        ServerPlayer other = new ServerPlayer(level, "Alex", 5L);
        other.setItemSlot(EquipmentSlot.MAINHAND, loot);
        set(Config.STEAL_FROM_PLAYERS, false);
        // The victim is another player, with stealing from players off.
        kill(other, player);
        set(Config.STEAL_CHANCE, 0.0D);
        // A chance of 0 blocks even a kill that would otherwise count.
        kill(zombie, player);

        assertEquals(3, levelOf(loot, SHARPNESS));
        assertNull(player.lastMessage);
    }

    @Test
    void cursesArePassedOverUnlessStealCurses() throws Exception {
        ItemStack worn = new ItemStack(Items.DIAMOND_CHESTPLATE, 1);
        ItemStack packed = new ItemStack(Items.DIAMOND_CHESTPLATE, 1);
        Inventory inv = holding();
        // Worn in armor slot 2 and packed in main slot 9, the first slot past the nine hotbar
        // slots; the hotbar stays empty.
        inv.f_35975_.set(2, worn);
        inv.f_35974_.set(9, packed);
        ItemStack cursed = enchanted(Items.DIAMOND_CHESTPLATE, BINDING_CURSE, 1);
        kill(zombie(level, cursed), player);
        // With curses off, the victim keeps Curse of Binding.
        assertEquals(1, levelOf(cursed, BINDING_CURSE));

        set(Config.STEAL_CURSES, true);
        kill(zombie(level, cursed), player);
        assertEquals(1, levelOf(worn, BINDING_CURSE));
        assertEquals(0, levelOf(packed, BINDING_CURSE));
    }

    @Test
    void onlyEligibleItemsReceiveALevel() throws Exception {
        ItemStack pair = new ItemStack(Items.DIAMOND_SWORD, 2);
        pair.enchantments.put(SHARPNESS, 1);
        // A book, an enchanted book and a stack of two swords all carry Sharpness I, yet none of
        // them may receive the level.
        holding(enchanted(Items.f_42517_, SHARPNESS, 1), enchanted(Items.f_42690_, SHARPNESS, 1), pair);
        assertFalse(stealsSharpness());
        // Smite shares the damage group with Sharpness in the stub, and a chestplate is not a
        // sword, so neither one fits.
        holding(enchanted(Items.DIAMOND_SWORD, SMITE, 1), new ItemStack(Items.DIAMOND_CHESTPLATE, 1));
        assertFalse(stealsSharpness());

        set(Config.MAX_STOLEN_PER_ENCHANT, 2);
        // One killer across three kills: with a cap of 2, the third kill takes nothing.
        holding(sword());
        assertTrue(stealsSharpness());
        assertTrue(stealsSharpness());
        assertFalse(stealsSharpness());

        set(Config.RESPECT_VANILLA_MAX_LEVEL, true);
        // Sharpness V is already the stub's maximum of 5.
        holding(sharpness(5));
        assertFalse(stealsSharpness());

        set(Config.ALLOW_NEW_ENCHANTMENTS, false);
        // A bare sword would need a new enchantment, which this flag forbids.
        holding(sword());
        assertFalse(stealsSharpness());
    }

    @Test
    void hotbarComesFirstAndTheRestOnlyAsFallback() throws Exception {
        ItemStack hotbar = sword();
        Inventory inv = holding(hotbar);
        // Swords also sit in main slot 35 and the offhand, yet the hotbar sword takes the level.
        inv.f_35974_.set(35, sword());
        inv.f_35976_.set(0, sword());
        assertTrue(stealsSharpness());
        assertEquals(1, levelOf(hotbar, SHARPNESS));

        // Each holding call makes a fresh killer, so only the offhand sword is present here, then
        // only the slot 35 one; each still serves as a fallback.
        holding().f_35976_.set(0, sword());
        assertTrue(stealsSharpness());
        holding().f_35974_.set(35, sword());
        assertTrue(stealsSharpness());
        set(Config.HIGH_PRIORITY_ONLY, true);
        // Same killer as before, whose slot-35 sword no longer counts with the flag on.
        assertFalse(stealsSharpness());
    }

    @Test
    void feedbackFollowsItsToggles() throws Exception {
        set(Config.SHOW_MESSAGE, false);
        set(Config.PLAY_SOUND, false);
        holding(sword());
        // The steal still happens with both toggles off; only the feedback is silenced.
        assertTrue(stealsSharpness());
        assertNull(player.lastMessage);
        assertNull(player.lastSound);

        set(Config.SHOW_MESSAGE, true);
        holding(sharpness(11));
        assertTrue(stealsSharpness());
        // Sharpness 11 plus the stolen level gives 12.
        assertEquals("Stole Sharpness from Zombie! Diamond Sword now has Sharpness 12", message());
    }

    private <T> void set(ForgeConfigSpec.ConfigValue<T> value, T to) {
        T was = value.get();
        restore.add(0, () -> value.set(was));
        value.set(to);
    }

    /** A new killer with these stacks first in its hotbar. */
    private Inventory holding(ItemStack... hotbar) {
        // Fixed seeds give each entity the same RandomSource draws every run, so chance rolls
        // repeat from run to run.
        player = new ServerPlayer(level, "Steve", 1L);
        for (int i = 0; i < hotbar.length; i++) {
            // Slots 0 to 8 of the item list are the hotbar; more than nine stacks would spill into
            // the main inventory.
            player.m_150109_().f_35974_.set(i, hotbar[i]);
        }
        return player.m_150109_();
    }

    /** Kills a zombie holding a Sharpness III sword; whether that took a level. */
    private boolean stealsSharpness() throws Exception {
        ItemStack loot = sharpness(3);
        kill(zombie(level, loot), player);
        // Exactly one level taken from III leaves 2.
        return levelOf(loot, SHARPNESS) == 2;
    }

    private static void kill(LivingEntity victim, Entity killer) throws Exception {
        // post calls the listeners at once and rethrows an exception thrown inside one, so a
        // failing handler fails the test.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(victim, new DamageSource(killer)));
    }

    private static LivingEntity zombie(Level level, ItemStack held) {
        LivingEntity zombie = new LivingEntity(level, "Zombie", 2L);
        zombie.setItemSlot(EquipmentSlot.MAINHAND, held);
        return zombie;
    }

    private String message() {
        // Throws NullPointerException if no message was sent, so call it only where a message is
        // expected.
        return player.lastMessage.getString();
    }

    private static List<String> tooltip(ItemStack stack) throws Exception {
        ItemTooltipEvent event = new ItemTooltipEvent(stack);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getToolTip().stream().map(line -> line.getString()).toList();
    }

    private static ItemStack sword() {
        return new ItemStack(Items.DIAMOND_SWORD, 1);
    }

    private static ItemStack sharpness(int level) {
        return enchanted(Items.DIAMOND_SWORD, SHARPNESS, level);
    }

    private static ItemStack enchanted(Item item, Enchantment ench, int level) {
        ItemStack stack = new ItemStack(item, 1);
        stack.enchantments.put(ench, level);
        return stack;
    }

    private static int levelOf(ItemStack stack, Enchantment ench) {
        // An absent enchantment reads as 0, so level 0 and none look the same.
        return stack.enchantments.getOrDefault(ench, 0);
    }
}
