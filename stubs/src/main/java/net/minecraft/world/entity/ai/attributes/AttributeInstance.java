// Stand-in for Minecraft 1.20.1's AttributeInstance (Mojang name, SRG members): one attribute's base value on an entity.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public double m_22115_() {
        return baseValue;
    }

    public void m_22100_(double baseValue) {
        this.baseValue = baseValue;
    }

    /** No modifiers here, so the base value brought into range. */
    public double m_22135_() {
        return attribute.m_6740_(baseValue);
    }
}
