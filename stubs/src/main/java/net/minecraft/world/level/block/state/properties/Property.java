// Stand-in for Minecraft 1.20.1's Property (SRG members): a named block-state property and its values.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

public abstract class Property<T extends Comparable<T>> {
    private final Class<T> clazz;
    private final String name;

    protected Property(String name, Class<T> clazz) {
        this.clazz = clazz;
        this.name = name;
    }

    public String m_61708_() {
        return name;
    }

    public Class<T> m_61709_() {
        return clazz;
    }

    /** Every value, the first being the default for a fresh state definition. */
    public abstract Collection<T> m_6908_();

    @Override
    public String toString() {
        return name;
    }
}
