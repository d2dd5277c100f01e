// Stand-in for Minecraft 1.20.1's AgeableMob (Mojang name, SRG members): an age that counts up from a negative baby age to 0.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    private static final EntityDataAccessor<Boolean> DATA_BABY_ID =
            SynchedEntityData.m_135353_(AgeableMob.class, EntityDataSerializers.f_135035_);
    private static final int BABY_START_AGE = -24000;

    protected int f_146733_;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent);

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(DATA_BABY_ID, false);
    }

    /**
     * Returns the field on both sides, whereas the real getAge on the client answers -1 or 1 from
     * the synced baby flag.
     */
    public int m_146764_() {
        return f_146733_;
    }

    /** Sets the age; crossing 0 flips the synced baby flag. */
    public void m_146762_(int age) {
        int old = f_146733_;
        f_146733_ = age;
        if ((old < 0) != (age < 0)) {
            f_19804_.m_135381_(DATA_BABY_ID, age < 0);
        }
    }

    @Override
    public boolean m_6162_() {
        return f_19804_.m_135370_(DATA_BABY_ID);
    }

    public void m_6863_(boolean baby) {
        m_146762_(baby ? BABY_START_AGE : 0);
    }

    /** A baby's age and a parent's breeding cooldown both move one step towards 0 per tick. */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!m_9236_().f_46443_ && m_6084_()) {
            int age = m_146764_();
            if (age < 0) {
                m_146762_(age + 1);
            } else if (age > 0) {
                m_146762_(age - 1);
            }
        }
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        if (DATA_BABY_ID.equals(key)) {
            m_6210_();
        }
        super.m_7350_(key);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only Age is saved and read, whereas the real class also keeps ForcedAge.
        tag.m_128405_("Age", m_146764_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        m_146762_(tag.m_128451_("Age"));
    }
}
