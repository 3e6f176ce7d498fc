// Stand-in for Minecraft's Entity: a level, a random source and a name.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class Entity {

    private final Level level;
    private final RandomSource random;
    private final String name;
    protected boolean spectator;

    public Entity(Level level, String name, long seed) {
        this.level = level;
        this.random = new RandomSource(seed);
        this.name = name;
    }

    public Level m_9236_() { // level()
        return level;
    }

    public RandomSource m_217043_() { // getRandom()
        return random;
    }

    public boolean m_5833_() { // isSpectator()
        return spectator;
    }

    /**
     * Plain literal name here; Minecraft's also applies team formatting and hover text.
     */
    public Component m_5446_() { // getDisplayName()
        return Component.m_237113_(name);
    }
}
