// Stand-in for Forge's ForgeRegistries: the enchantment registry, holding the stand-in's vanilla ones.
package net.minecraftforge.registries;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public final class ForgeRegistries {

    /**
     * Holds only these four enchantments under minecraft ids, unlike Forge's registry, which holds
     * every registered enchantment, including other mods'.
     */
    public static final Registry ENCHANTMENTS = new Registry(
            Enchantments.SHARPNESS, Enchantments.SMITE, Enchantments.PROTECTION, Enchantments.BINDING_CURSE);

    private ForgeRegistries() {}

    public static final class Registry implements Iterable<Enchantment> {

        private final Map<String, Enchantment> byId = new LinkedHashMap<>();

        Registry(Enchantment... enchantments) {
            for (Enchantment ench : enchantments) {
                byId.put("minecraft:" + ench.name, ench);
            }
        }

        @Override
        public Iterator<Enchantment> iterator() {
            return byId.values().iterator();
        }

        public ResourceLocation getKey(Enchantment ench) {
            return byId.containsValue(ench) ? ResourceLocation.m_135820_("minecraft:" + ench.name) : null;
        }

        public Enchantment getValue(ResourceLocation id) {
            return byId.get(id.toString());
        }
    }
}
