// Stand-in for Forge's ModLoadingContext: registering a config makes its values readable.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public final class ModLoadingContext {

    private static final ModLoadingContext CONTEXT = new ModLoadingContext();

    private ModLoadingContext() {}

    public static ModLoadingContext get() {
        return CONTEXT;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        spec.loaded = true;
    }
}
