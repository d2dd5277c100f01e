/*
 * Styracosaurus egg entity built on DinosaurEgg. Its m_8119_ override hatches the egg once
 * hatching time is one short of the total: it spawns a Styracosaurus with BREEDING group data of
 * age 0, shows particles, plays a sound, and may imprint on and message the nearest player within
 * 16.0, then calls m_146870_. The egg yields a STYRACOSAURUS_EGG stack when picked up with an
 * empty hand or when damaged. A GeckoLib controller shakes it during the last tenth of hatching.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.DinosaurEgg;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfoAI;
import com.raltavex.RaltavexMod;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class StyracosaurusEgg extends DinosaurEgg implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public StyracosaurusEgg(EntityType<StyracosaurusEgg> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        // All five conditions are needed: f_46443_ is false, the egg is not golden, it is not too
        // cold, m_20069_() is false, and hatching time is at least the total minus one, so a total
        // of 1000 hatches from 999. The return skips super.m_8119_() for that call.
        if (!this.m_9236_().f_46443_ && !this.isGoldenEgg() && !this.isTooCold()
                && !this.m_20069_() && this.getHatchingTime() >= this.getTotalHatchingTime() - 1) {
            this.hatch();
            return;
        }
        super.m_8119_();
    }

    private void hatch() {
        ServerLevel serverLevel = (ServerLevel) this.m_9236_();

        Styracosaurus styracosaurus = new Styracosaurus(
                RaltavexMod.STYRACOSAURUS.get(), serverLevel);
        // The fourth argument is m_188501_() scaled by 360, so 0.25 gives 90.0F; the last argument
        // is fixed at 0.
        styracosaurus.m_7678_(m_20185_(), m_20186_(), m_20189_(),
                this.f_19796_.m_188501_() * 360.0F, 0.0F);
        // PrehistoricGroupData(0) with BREEDING sets the hatchling up at age 0 before m_7967_ is
        // called on it.
        styracosaurus.m_6518_(serverLevel,
                serverLevel.m_6436_(this.m_20183_()),
                MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0),
                null);
        serverLevel.m_7967_(styracosaurus);

        for (int i = 0; i < 4; i++) {
            // Four calls, each at a horizontal offset of (r - 0.5) times m_20205_(). For example,
            // r of 0.8 with m_20205_() of 0.5 lands 0.15 off center, and every call sits 0.1 above
            // the egg.
            serverLevel.m_8767_(
                    new ItemParticleOption(ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.STYRACOSAURUS_EGG.get())),
                    m_20185_() + (this.f_19796_.m_188501_() - 0.5) * m_20205_(),
                    m_20186_() + 0.1,
                    m_20189_() + (this.f_19796_.m_188501_() - 0.5) * m_20205_(),
                    0, 0.0, this.f_19796_.m_188501_() * 0.1, 0.0, 1.0);
        }

        serverLevel.m_5594_(null, m_20183_(), SoundEvents.f_12535_,
                SoundSource.NEUTRAL, 0.7F, 1.0F);

        // Only a ServerPlayer within 16.0 counts. m_21828_ runs just when the hatchling's
        // aiTameType() is IMPRINTING, while the hatch message goes to that player either way.
        Player nearestPlayer = serverLevel.m_45930_(this, 16.0);
        if (nearestPlayer instanceof ServerPlayer serverPlayer) {
            if (styracosaurus.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                styracosaurus.m_21828_(serverPlayer);
            }
            serverPlayer.m_5661_(
                    Component.m_237115_("message.raltavex.egg_hatched_styracosaurus"), true);
        }

        this.m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // The checks short-circuit in order, so the egg stack is only offered to m_36054_ when
        // m_21205_() is empty and f_35937_ is false. If m_36054_ returns false, the egg stays and
        // PASS is returned.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(
                        new ItemStack(RaltavexMod.STYRACOSAURUS_EGG.get()))) {
            this.m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_,
                    SoundSource.NEUTRAL, 0.2F, 1.0F);
            m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any positive amount, such as 0.5 but not 0, drops one egg item at +0.5 / +1.0 / +0.5
        // with an upward 0.1. super.m_6469_ still runs afterwards and supplies the result.
        if (!this.m_9236_().f_46443_ && amount > 0.0F && this.m_6084_()) {
            this.m_9236_().m_7967_(new ItemEntity(
                    this.m_9236_(),
                    m_20185_() + 0.5, m_20186_() + 1.0, m_20189_() + 0.5,
                    new ItemStack(RaltavexMod.STYRACOSAURUS_EGG.get()),
                    0.0, 0.1, 0.0));
            m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        return new ItemStack(RaltavexMod.STYRACOSAURUS_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController(this, "shake", 0, state -> {
            // The threshold is strictly above nine tenths, so with a total of 1000 shaking starts
            // at 901 and stops whenever the egg is too cold. Golden status and m_20069_() are not
            // checked here.
            if (!this.isTooCold() && this.getHatchingTime() > this.getTotalHatchingTime() * 0.9) {
                state.setAnimation(RawAnimation.begin()
                        .thenPlay("animation.styracosaurus_egg.shake"));
                return PlayState.CONTINUE;
            }
            return PlayState.STOP;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
