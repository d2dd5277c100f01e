/*
 * Defines a land prehistoric insect that flees fights, wanders, can be tamed with a whip by
 * chance, and reuses the arthropleura sound events. A whip held by the player on an adult whose
 * taming type is not NONE is handled entirely in m_6071_ and never reaches the inherited
 * interaction. Females spawn a HaidomyrmexEgg entity at their own position with a sound and
 * particles, while males use the inherited procreate. Spawn age and breeding babies follow the
 * same group-data pattern as the other addon creatures, here with a haidomyrmex_baby flag.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.config.FossilConfig;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoWanderGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.FleeBattleGoal;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfoAI;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.github.teamfossilsarcheology.fossil.sounds.ModSounds;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Haidomyrmex extends Prehistoric {

    public static final String DATA_KEY = "haidomyrmex";

    public Haidomyrmex(EntityType<? extends Haidomyrmex> entityType, Level level) {
        super(entityType, level, FossilMod.location("animations/entity/haidomyrmex.animation.json"));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        f_21345_.m_25352_(3, new FleeBattleGoal(this, 1));
        // DinoWanderGoal is added at priority 20 with arguments 1 and 40, after FleeBattleGoal at
        // 3.
        f_21345_.m_25352_(20, new DinoWanderGoal(this, 1, 40));
    }

    @Override
    public PrehistoricEntityInfo info() {
        return PrehistoricEntityInfo.TYRANNOSAURUS;
    }

    @Override
    public EntityDataLoader.Data data() {
        return EntityDataLoader.INSTANCE.getData(DATA_KEY);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // All three conditions are needed to take over the whip. A baby, a type with Taming.NONE
        // or any other held item falls through to super.
        if (player.m_21120_(hand).m_150930_(ModItems.WHIP.get())
                && aiTameType() != PrehistoricEntityInfoAI.Taming.NONE && isAdult()) {
            // Taming progress needs the side where f_46443_ is false, an untamed creature, a type
            // that is neither GEM nor AQUATIC_GEM, and the whipToTameDino config. Otherwise
            // nothing changes here, but the call still ends at the return below.
            if (!m_9236_().f_46443_ && !m_21824_() && aiTameType() != PrehistoricEntityInfoAI.Taming.AQUATIC_GEM
                    && aiTameType() != PrehistoricEntityInfoAI.Taming.GEM && FossilConfig.isEnabled("whipToTameDino")) {
                // Each qualifying use lowers mood by 5, and a successful tame lowers it by a
                // further 25, so 30 in all for that use.
                moodSystem.increaseMood(-5);
                // Success comes when f_19796_.m_188503_(5) returns 0. The message goes to the
                // whipping player before m_21828_ is called with them.
                if (f_19796_.m_188503_(5) == 0) {
                    player.m_5661_(Component.m_237110_("entity.raltavex.prehistoric.tamed", Component.m_237115_("entity.raltavex.haidomyrmex")), true);
                    moodSystem.increaseMood(-25);
                    m_21828_(player);
                }
            }
            // Every whip use that gets past the outer check ends here with a result chosen by
            // f_46443_, whether or not taming ran.
            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public Item getOrderItem() {
        return Items.f_42398_;
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.ARTHROPLEURA_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.ARTHROPLEURA_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.ARTHROPLEURA_DEATH.get();
    }

    @Override
    public void refreshTexturePath() {
        if (!m_9236_().f_46443_) {
            return;
        }
        // Adults and babies both use the gendered texture, and it is set only where f_46443_ is
        // true.
        String genderSuffix = getGender() == Gender.MALE ? "male" : "female";
        textureLocation = FossilMod.location("textures/entity/haidomyrmex/haidomyrmex_" + genderSuffix + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor accessor, DifficultyInstance difficulty,
                                  MobSpawnType spawnType, SpawnGroupData groupData,
                                  CompoundTag compoundTag) {
        if (!(groupData instanceof PrehistoricGroupData)) {
            // A null compoundTag or a false haidomyrmex_baby flag gives adult age; an incoming
            // PrehistoricGroupData is passed on untouched.
            boolean isBaby = compoundTag != null && compoundTag.m_128471_("haidomyrmex_baby");
            groupData = new PrehistoricGroupData(isBaby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(accessor, difficulty, spawnType, groupData, compoundTag);
    }

    @Override
    public void procreate(Prehistoric other) {
        // MALE defers to super, and every other gender spawns an egg entity below.
        if (getGender() == Gender.MALE) {
            super.procreate(other);
            return;
        }
        // m_6710_(null) runs on both sides, before the level check that guards the effects and the
        // egg.
        m_6710_(null);
        if (!m_9236_().f_46443_ && m_9236_() instanceof ServerLevel serverLevel) {
            m_5496_(ModSounds.MUSIC_MATING.get(), 1, 1);
            // Four particles spawn at 0.8 times m_20206_ above m_20186_(), spread 0.2, 0.15 and
            // 0.2 on x, y and z, with speed 0.
            serverLevel.m_8767_(ParticleTypes.f_123750_,
                m_20185_(), m_20186_() + (m_20206_() * 0.8), m_20189_(),
                4, 0.2d, 0.15d, 0.2d, 0.0d);
            HaidomyrmexEgg egg = new HaidomyrmexEgg(
                    RaltavexMod.HAIDOMYRMEX_EGG_ENTITY.get(), serverLevel);
            // The egg takes this creature's exact position rather than a block-centered one, with
            // f_20883_ as yaw and pitch 0.
            egg.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_20883_, 0);
            serverLevel.m_7967_(egg);
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // Returns null for a partner that is not Prehistoric, or when the type fails to create an
        // entity.
        if (!(otherParent instanceof Prehistoric)) {
            return null;
        }
        Haidomyrmex baby = (Haidomyrmex) m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }
        // The baby gets age 0 through PrehistoricGroupData and difficulty taken at this parent's
        // position, then grow(0).
        baby.m_6518_(level, level.m_6436_(m_20183_()),
                MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Prehistoric.createAttributes();
    }
}
