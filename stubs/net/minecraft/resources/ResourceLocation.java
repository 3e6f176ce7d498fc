// Stand-in for Minecraft's ResourceLocation: a `namespace:path` id.
package net.minecraft.resources;

public class ResourceLocation {

    private final String id;

    private ResourceLocation(String id) {
        this.id = id;
    }

    /** The id, or null for text that is not a valid id. */
    public static ResourceLocation m_135820_(String text) { // tryParse
        String id = text.contains(":") ? text : "minecraft:" + text;
        return id.matches("[a-z0-9_.-]+:[a-z0-9_./-]+") ? new ResourceLocation(id) : null;
    }

    @Override
    public String toString() {
        return id;
    }
}
