/*
 * Mod entry point. Its constructor registers the common config spec and puts one KillHandler and
 * one TooltipHandler on the Forge event bus, so their event methods receive death and tooltip
 * events from then on.
 */
package com.welvovan;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(WelvoVan.MODID)
public class WelvoVan {

    public static final String MODID = "welvovan";
    public static final Logger LOGGER = LogUtils.getLogger();

    public WelvoVan() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        MinecraftForge.EVENT_BUS.register(new KillHandler());
        MinecraftForge.EVENT_BUS.register(new TooltipHandler());

        LOGGER.info("Enchant Thief loaded. Kill things, take their power.");
    }
}
