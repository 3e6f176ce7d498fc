// Stand-in for Minecraft's ServerPlayer: keeps the last message and sound for the host to show.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {

    /** Host side: the last message and sound sent. */
    public Component lastMessage;
    public SoundEvent lastSound;

    public ServerPlayer(Level level, String name, long seed) {
        super(level, name, seed);
    }

    /**
     * Ignores actionBar; Minecraft shows the message in chat or on the action bar accordingly.
     */
    public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
        lastMessage = message;
    }

    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) { // playNotifySound
        lastSound = sound;
    }
}
