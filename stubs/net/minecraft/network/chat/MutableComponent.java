// Stand-in for Minecraft's MutableComponent: a Component that takes a style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent extends Component {

    MutableComponent(String text, String key, Object[] args) {
        super(text, key, args);
    }

    public MutableComponent m_130940_(ChatFormatting style) { // withStyle
        this.style = style;
        return this;
    }
}
