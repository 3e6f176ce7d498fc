// Stand-in for Minecraft's CompoundTag: a keyed map of ints and compounds.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag {

    private final Map<String, Object> entries = new LinkedHashMap<>();

    public CompoundTag m_128469_(String key) { // getCompound
        return entries.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public void m_128405_(String key, int value) { // putInt
        entries.put(key, value);
    }

    /**
     * Only an Integer entry reads back here; Minecraft's getInt also reads other numeric tags.
     */
    public int m_128451_(String key) { // getInt
        return entries.get(key) instanceof Integer value ? value : 0;
    }

    public void m_128365_(String key, CompoundTag value) { // put
        entries.put(key, value);
    }

    public boolean m_128441_(String key) { // contains
        return entries.containsKey(key);
    }

    public boolean m_128456_() { // isEmpty
        return entries.isEmpty();
    }

    public Set<String> m_128431_() { // getAllKeys
        return entries.keySet();
    }
}
