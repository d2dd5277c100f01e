// Stand-in for Minecraft 1.20.1's AttributeMap (Mojang name, SRG members): an entity's attribute instances.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    /** The entity's instance, made from the supplier on first use; null when the entity lacks the attribute. */
    public AttributeInstance m_22146_(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, supplier::createInstance);
    }

    public double m_22181_(Attribute attribute) {
        AttributeInstance instance = m_22146_(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return instance.m_22135_();
    }

    /** Each attribute's base value as {Name, Base}. */
    public ListTag m_22180_() {
        ListTag list = new ListTag();
        for (Attribute attribute : supplier.attributes()) {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("Name", attribute.m_22087_());
            entry.m_128347_("Base", m_22146_(attribute).m_22115_());
            list.add(entry);
        }
        return list;
    }

    public void m_22168_(ListTag list) {
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            for (Attribute attribute : supplier.attributes()) {
                if (attribute.m_22087_().equals(entry.m_128461_("Name"))) {
                    m_22146_(attribute).m_22100_(entry.m_128459_("Base"));
                }
            }
        }
    }
}
