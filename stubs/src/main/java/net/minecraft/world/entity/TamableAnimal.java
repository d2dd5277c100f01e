// Stand-in for Minecraft 1.20.1's TamableAnimal (Mojang name, SRG members): an owner, tame and sitting.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    /** Bit flags: 1 in sitting pose, 4 tame. */
    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID =
            SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135027_);
    /**
     * The game keeps the owner UUID in synched entity data so clients see it; here it is a plain
     * field.
     */
    private UUID ownerUUID;
    private boolean orderedToSit;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(DATA_FLAGS_ID, (byte) 0);
    }

    private boolean getFlag(int bit) {
        return (f_19804_.m_135370_(DATA_FLAGS_ID) & bit) != 0;
    }

    private void setFlag(int bit, boolean set) {
        byte flags = f_19804_.m_135370_(DATA_FLAGS_ID);
        f_19804_.m_135381_(DATA_FLAGS_ID, (byte) (set ? flags | bit : flags & ~bit));
    }

    public boolean m_21824_() {
        return getFlag(4);
    }

    public void m_7105_(boolean tame) {
        setFlag(4, tame);
    }

    public boolean m_21825_() {
        return getFlag(1);
    }

    public void m_21837_(boolean sitting) {
        setFlag(1, sitting);
    }

    public UUID m_21805_() {
        return ownerUUID;
    }

    public void m_21816_(UUID ownerUUID) {
        this.ownerUUID = ownerUUID;
    }

    /** Tames the animal for the player. */
    public void m_21828_(Player player) {
        m_7105_(true);
        m_21816_(player.m_20148_());
    }

    public boolean m_21830_(LivingEntity entity) {
        return ownerUUID != null && ownerUUID.equals(entity.m_20148_());
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (ownerUUID != null) {
            tag.m_128362_("Owner", ownerUUID);
        }
        tag.m_128379_("Sitting", orderedToSit);
    }

    /** A saved owner makes the animal tame again. */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("Owner")) {
            m_21816_(tag.m_128342_("Owner"));
            m_7105_(true);
        } else {
            m_21816_(null);
            m_7105_(false);
        }
        orderedToSit = tag.m_128471_("Sitting");
        m_21837_(orderedToSit);
    }
}
