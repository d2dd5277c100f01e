// Stand-in for Minecraft 1.20.1's ListTag: an NBT list (type id 9) whose elements share one type.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    /** Type id of the elements; 0 while the list is empty. */
    private byte type;

    @Override
    public byte m_7060_() {
        return 9;
    }

    /** The element type id (0 for an empty list). */
    public int m_7264_() {
        return type;
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag tag : list) {
            copy.add(tag.m_6426_());
        }
        return copy;
    }

    @Override
    public String m_7916_() {
        return list.toString();
    }

    @Override
    public Tag get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Tag set(int index, Tag tag) {
        checkType(tag);
        return list.set(index, tag);
    }

    @Override
    public void add(int index, Tag tag) {
        checkType(tag);
        list.add(index, tag);
        type = tag.m_7060_();
    }

    @Override
    public Tag remove(int index) {
        Tag removed = list.remove(index);
        if (list.isEmpty()) type = 0;
        return removed;
    }

    private void checkType(Tag tag) {
        if (type != 0 && tag.m_7060_() != type) {
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + type);
        }
    }

    /** The compound at the index, or an empty one if there is none. */
    public CompoundTag m_128728_(int index) {
        return index >= 0 && index < size() && get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public float m_128775_(int index) {
        return index >= 0 && index < size() && get(index) instanceof NumericTag n ? n.m_7057_() : 0.0F;
    }

    public double m_128772_(int index) {
        return index >= 0 && index < size() && get(index) instanceof NumericTag n ? n.m_7061_() : 0.0D;
    }
}
