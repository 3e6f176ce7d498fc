// Stand-in for Minecraft's Component: literal text, or a translation key with arguments.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;

public class Component {

    /** Host side: the language table, key to English text. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;
    private final String key;
    private final Object[] args;
    ChatFormatting style;

    Component(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public static MutableComponent m_237113_(String text) { // literal
        return new MutableComponent(text, null, new Object[0]);
    }

    public static MutableComponent m_237115_(String key) { // translatable
        return m_237110_(key);
    }

    public static MutableComponent m_237110_(String key, Object... args) { // translatable with args
        return new MutableComponent(null, key, args);
    }

    public MutableComponent m_6881_() { // copy
        return new MutableComponent(text, key, args).m_130940_(style);
    }

    /** Host side: the text as shown, a key it lacks shown as the key. */
    public String getString() {
        if (key == null) {
            return text;
        }
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        }
        return String.format(LANGUAGE.getOrDefault(key, key), shown);
    }
}
