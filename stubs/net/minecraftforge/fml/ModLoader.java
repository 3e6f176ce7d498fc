// Stand-in for FML's loading of one mod: reads its id and lang file, then constructs it. Host side.
package net.minecraftforge.fml;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraft.network.chat.Component;
import net.minecraftforge.fml.common.Mod;

public final class ModLoader {

    private ModLoader() {}

    public static void load(Class<?> modClass) throws Exception {
        String id = modClass.getAnnotation(Mod.class).value();
        // Only en_us, read here at load; Minecraft's client loads languages from resource packs.
        String lang = "/assets/" + id + "/lang/en_us.json";
        try (Reader in = new InputStreamReader(modClass.getResourceAsStream(lang), StandardCharsets.UTF_8)) {
            Map<String, String> table = new Gson().fromJson(in, new TypeToken<Map<String, String>>() {}.getType());
            Component.LANGUAGE.putAll(table);
        }
        modClass.getConstructor().newInstance();
    }
}
