// Stand-in for Minecraft 1.20.1's Component (Mojang name, SRG members): chat text, literal or translatable.
package net.minecraft.network.chat;

public interface Component {
    /** The plain text: literal text as written, a translatable one as its key (no language is loaded). */
    String getString();

    static MutableComponent m_237115_(String key) {
        return MutableComponent.translatable(key, new Object[0]);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return MutableComponent.translatable(key, args);
    }

    static MutableComponent m_237113_(String text) {
        return MutableComponent.literal(text);
    }

    static MutableComponent m_237119_() {
        return MutableComponent.literal("");
    }
}
