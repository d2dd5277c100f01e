// Stand-in for Minecraft 1.20.1's CompoundTag (SRG members): named NBT values (type id 10).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override
    public byte m_7060_() {
        return 10;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.m_6426_()));
        return copy;
    }

    public Tag m_128365_(String key, Tag value) {
        return tags.put(key, value);
    }

    public Tag m_128423_(String key) {
        return tags.get(key);
    }

    public Set<String> m_128431_() {
        return tags.keySet();
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    /** Type 99 matches any number. */
    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        if (tag == null) return false;
        return tag.m_7060_() == type || (type == 99 && tag.m_7060_() >= 1 && tag.m_7060_() <= 6);
    }

    public void m_128473_(String key) {
        tags.remove(key);
    }

    public void m_128359_(String key, String value) {
        tags.put(key, StringTag.m_129297_(value));
    }

    public String m_128461_(String key) {
        return m_128425_(key, 8) ? ((StringTag) tags.get(key)).m_7916_() : "";
    }

    public CompoundTag m_128469_(String key) {
        return m_128425_(key, 10) ? (CompoundTag) tags.get(key) : new CompoundTag();
    }

    public boolean m_128456_() {
        return tags.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag other && tags.equals(other.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
