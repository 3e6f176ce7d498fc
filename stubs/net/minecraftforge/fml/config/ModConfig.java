// Stand-in for Forge's ModConfig: its config types.
package net.minecraftforge.fml.config;

public final class ModConfig {

    public enum Type {
        /**
         * Only COMMON; Forge also has CLIENT and SERVER.
         */
        COMMON
    }

    private ModConfig() {}
}
