/*
 * Declares the mod's common configuration. One static initializer builds every value into a single
 * spec: the stealing rules go under the stealing section and the message and sound toggles under
 * the feedback section. KillHandler, StealLogic and TooltipHandler read the values through get()
 * each time they run rather than caching them.
 */
package com.welvovan;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Common config holding the stealing rules and the feedback toggles.
 */
public final class Config {

    /**
     * This is assigned only after every define call below has run, because build() takes whatever
     * the builder has collected by then.
     */
    public static final ForgeConfigSpec SPEC;

    // ---- Stealing behaviour ---------------------------------------------
    public static final ForgeConfigSpec.IntValue MAX_STOLEN_PER_ENCHANT;
    /**
     * KillHandler compares this against a roll from the killer's random source. With 0.25, a roll
     * of 0.3 skips the steal and a roll of 0.1 lets it run; at exactly 1.0 no roll is made at all.
     */
    public static final ForgeConfigSpec.DoubleValue STEAL_CHANCE;
    public static final ForgeConfigSpec.BooleanValue STEAL_FROM_PLAYERS;
    public static final ForgeConfigSpec.BooleanValue STEAL_CURSES;
    public static final ForgeConfigSpec.BooleanValue ALLOW_NEW_ENCHANTMENTS;
    public static final ForgeConfigSpec.BooleanValue HIGH_PRIORITY_ONLY;
    public static final ForgeConfigSpec.BooleanValue RESPECT_VANILLA_MAX_LEVEL;
    public static final ForgeConfigSpec.BooleanValue UNENCHANTED_VICTIMS_GIVE_RANDOM;

    // ---- Feedback --------------------------------------------------------
    public static final ForgeConfigSpec.BooleanValue SHOW_MESSAGE;
    public static final ForgeConfigSpec.BooleanValue PLAY_SOUND;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        // Each push is closed by a matching pop, so these keys sit under the stealing group and
        // the feedback keys under their own group.
        b.push("stealing");
        // This caps the per-enchantment counter kept in the item's stolen tag, not the enchantment
        // level itself. With the default of 10, an item that already had Sharpness V can reach
        // Sharpness XV.
        MAX_STOLEN_PER_ENCHANT = b
                .comment("Maximum number of stolen levels that can be added to any single enchantment on an item.")
                .defineInRange("maxStolenPerEnchant", 10, 1, 255);
        STEAL_CHANCE = b
                .comment("Chance (0.0 - 1.0) that a kill steals a level. 1.0 = every kill.")
                .defineInRange("stealChance", 1.0D, 0.0D, 1.0D);
        STEAL_FROM_PLAYERS = b
                .comment("Whether killing another player steals from their gear.")
                .define("stealFromPlayers", true);
        STEAL_CURSES = b
                .comment("Whether curses (Binding, Vanishing) can be stolen onto your gear.")
                .define("stealCurses", false);
        ALLOW_NEW_ENCHANTMENTS = b
                .comment(
                        "If true, a stolen level can be added to an item that does not yet have that enchantment",
                        "(as long as it is a valid enchantment for that item). If false, only items that already",
                        "have the enchantment can receive the level.")
                .define("allowNewEnchantments", true);
        // When this is true and no high-priority item qualifies, the steal ends with no target,
        // and the victim keeps the level.
        HIGH_PRIORITY_ONLY = b
                .comment(
                        "If true, stolen levels only ever go to hotbar and armour slots.",
                        "If false, the offhand and the rest of the inventory are used as a fallback.")
                .define("highPriorityOnly", false);
        // This only stops a level from rising past the enchantment's max level; the stolen-count
        // cap still applies on top of it.
        RESPECT_VANILLA_MAX_LEVEL = b
                .comment(
                        "If true, stolen levels can never push an enchantment past its vanilla max level.",
                        "If false (default), Sharpness XV is on the table.")
                .define("respectVanillaMaxLevel", false);
        // The random level is not taken from anyone, and it still needs an item of the killer that
        // can receive it.
        UNENCHANTED_VICTIMS_GIVE_RANDOM = b
                .comment(
                        "If true, killing a victim with no enchanted gear still grants one level of a random",
                        "enchantment that fits your gear. If false (default), unenchanted victims give nothing.")
                .define("unenchantedVictimsGiveRandom", false);
        b.pop();

        b.push("feedback");
        SHOW_MESSAGE = b.comment("Show an action-bar message when a level is stolen.")
                .define("showMessage", true);
        PLAY_SOUND = b.comment("Play a sound when a level is stolen.")
                .define("playSound", true);
        b.pop();

        SPEC = b.build();
    }

    /**
     * Not meant to be instantiated; every member is static.
     */
    private Config() {}
}
