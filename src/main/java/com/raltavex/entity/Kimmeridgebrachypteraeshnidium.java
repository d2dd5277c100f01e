/*
 * Defines a flying prehistoric creature that never attacks and runs away when hurt, built on the
 * Fossil mod's PrehistoricFlying base. Its goal setup, AI type answers and damage override make it
 * flee: each successful hit clears its target, sets fleeing and, on the server, starts a take-off
 * if it is on the ground. A whip can tame an adult at random while mood drops. Breeding is split
 * by gender: males go to the superclass, and females place a KimmeridgebrachypteraeshnidiumEgg at
 * their own position. Spawn setup reads the adult age from the data record found under DATA_KEY.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.config.FossilConfig;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoWanderGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.FleeBattleGoal;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationInfo;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfoAI;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricFlying;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Kimmeridgebrachypteraeshnidium extends PrehistoricFlying {

    /**
     * The key passed to EntityDataLoader in data(). The adultAgeDays used in m_6518_ comes from
     * the record stored under this key.
     */
    public static final String DATA_KEY = "kimmeridgebrachypteraeshnidium";

    public Kimmeridgebrachypteraeshnidium(EntityType<? extends Kimmeridgebrachypteraeshnidium> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Fleeing at priority 3 sits ahead of wandering at 20, because a lower number wins in the
        // goal selector. The 40 passed to DinoWanderGoal is its third constructor argument, kept
        // as given.
        this.f_21345_.m_25352_(3, new FleeBattleGoal(this, 1.0D));
        this.f_21345_.m_25352_(20, new DinoWanderGoal(this, 1.0D, 40));
    }

    @Override
    public PrehistoricEntityInfoAI.Attacking aiAttackType() {
        return PrehistoricEntityInfoAI.Attacking.NONE;
    }

    @Override
    public PrehistoricEntityInfoAI.Response aiResponseType() {
        return PrehistoricEntityInfoAI.Response.SCARED;
    }

    @Override
    public PrehistoricEntityInfoAI.Moving aiMovingType() {
        return PrehistoricEntityInfoAI.Moving.FLIGHT;
    }

    /**
     * Reacts only after super reports that the damage applied and the creature is still alive
     * (m_6084_), so fatal or ignored hits skip the flee logic.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean damaged = super.m_6469_(source, amount);
        if (damaged && this.m_6084_()) {
            // Clears the current target before fleeing, so no chase goal keeps pulling the
            // creature toward the attacker.
            this.m_6710_(null);
            this.setFleeing(true);
            // The take-off starts only on the server (f_46443_ false), only when m_29443_ is false
            // and only when m_20096_ is true, so a creature already in the air is not restarted.
            if (!this.m_9236_().f_46443_ && !this.m_29443_() && this.m_20096_()) {
                this.startTakeOff();
            }
        }
        return damaged;
    }

    @Override
    public boolean hasTakeOffAnimation() {
        return false;
    }

    @Override
    public AnimationInfo nextTakeOffAnimation() {
        return this.getAnimation("animation.kimmeridgebrachypteraeshnidium.fly");
    }

    @Override
    public PrehistoricEntityInfo info() {
        return PrehistoricEntityInfo.TYRANNOSAURUS;
    }

    @Override
    public EntityDataLoader.Data data() {
        return EntityDataLoader.INSTANCE.getData(DATA_KEY);
    }

    /**
     * Whip taming needs an adult with a taming type other than NONE. Any other held item, or a
     * whip on a young or untameable creature, falls through to super.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack heldItem = player.m_21120_(hand);
        if (heldItem.m_150930_(ModItems.WHIP.get()) && this.aiTameType() != PrehistoricEntityInfoAI.Taming.NONE && this.isAdult()) {
            // Taming is tried only on the server, only while untamed, never for the GEM or
            // AQUATIC_GEM taming types, and only when the "whipToTameDino" config option is
            // enabled.
            if (!this.m_9236_().f_46443_ && !this.m_21824_() && this.aiTameType() != PrehistoricEntityInfoAI.Taming.AQUATIC_GEM && this.aiTameType() != PrehistoricEntityInfoAI.Taming.GEM && FossilConfig.isEnabled("whipToTameDino")) {
                // Each whip use lowers mood by 5. A successful tame lowers it by a further 25, so
                // a tame costs 30 mood in total.
                this.moodSystem.increaseMood(-5);
                // m_188503_(5) must return 0, which is one chance in five per use if the draw is
                // uniform over 0 to 4.
                if (this.f_19796_.m_188503_(5) == 0) {
                    player.m_5661_(Component.m_237110_("entity.raltavex.prehistoric.tamed", Component.m_237115_("entity.raltavex.kimmeridgebrachypteraeshnidium")), true);
                    this.moodSystem.increaseMood(-25);
                    this.m_21828_(player);
                }
            }
            // The whip interaction is consumed here whether or not taming happened, so the
            // superclass handler never sees a whip on an adult, tameable creature.
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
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
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return ModSounds.ARTHROPLEURA_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.ARTHROPLEURA_DEATH.get();
    }

    @Override
    public void refreshTexturePath() {
        // The texture path is only built when f_46443_ is set, and other sides keep whatever
        // textureLocation already holds.
        if (!this.m_9236_().f_46443_) {
            return;
        }
        // Any gender other than MALE uses the female texture.
        String gender = this.getGender() == Gender.MALE ? "male" : "female";
        this.textureLocation = FossilMod.location("textures/entity/kimmeridgebrachypteraeshnidium/kimmeridgebrachypteraeshnidium_" + gender + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    /**
     * Group data of another type, or null, is replaced. A spawn tag with
     * "kimmeridgebrachypteraeshnidium_baby" set to true gives age 0, and everything else gets the
     * adult age in days from data(). Fossil group data that comes in, as breeding supplies, is
     * passed through untouched.
     */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
        if (!(groupData instanceof Prehistoric.PrehistoricGroupData)) {
            boolean baby = tag != null && tag.m_128471_("kimmeridgebrachypteraeshnidium_baby");
            groupData = new Prehistoric.PrehistoricGroupData(baby ? 0 : this.data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnType, groupData, tag);
    }

    @Override
    public void procreate(Prehistoric partner) {
        // Males hand off to the superclass. Females clear their target, and on a server level they
        // play the mating sound, emit 4 particles at 80% of their height and spawn an egg at their
        // feet facing f_20883_.
        if (this.getGender() == Gender.MALE) {
            super.procreate(partner);
        } else {
            this.m_6710_(null);
            if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel serverLevel) {
                this.m_5496_(ModSounds.MUSIC_MATING.get(), 1.0F, 1.0F);
                serverLevel.m_8767_(ParticleTypes.f_123750_,
                        this.m_20185_(),
                        this.m_20186_() + this.m_20206_() * 0.8,
                        this.m_20189_(),
                        4, 0.2, 0.15, 0.2, 0.0);
                KimmeridgebrachypteraeshnidiumEgg egg = new KimmeridgebrachypteraeshnidiumEgg(
                        RaltavexMod.KIMMERIDGEBRACHYPTERAESHNIDIUM_EGG_ENTITY.get(),
                        serverLevel);
                egg.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.f_20883_, 0.0F);
                serverLevel.m_7967_(egg);
            }
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob parent) {
        // Returns null for a partner that is not Prehistoric, or when the entity type cannot
        // create an instance.
        if (!(parent instanceof Prehistoric)) {
            return null;
        }
        Kimmeridgebrachypteraeshnidium baby = (Kimmeridgebrachypteraeshnidium) this.m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }
        // Group data with age 0 makes the m_6518_ override above keep it, so the offspring starts
        // as a newborn instead of at the adult age.
        baby.m_6518_(level, level.m_6436_(this.m_20183_()), MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    /**
     * Reuses the flying base attributes unchanged. Whatever registers this entity must use this
     * builder.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return PrehistoricFlying.createAttributes();
    }
}
