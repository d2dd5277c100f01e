/*
 * Provides the egg entity that female Cotylorhynchus place when breeding. Each tick it either
 * hatches itself or defers to DinosaurEgg's own ticking. Hatching spawns an age-0 Cotylorhynchus,
 * plays particles and a sound, and optionally assigns the nearest player. It then removes the egg.
 * Players can also pick the egg up with an empty hand or break it by damage, and both paths turn
 * it back into an egg item.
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

public class CotylorhynchusEgg extends DinosaurEgg implements GeoEntity {
    /**
     * Created once per egg and handed to GeckoLib through getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public CotylorhynchusEgg(EntityType<CotylorhynchusEgg> type, Level level) {
        super(type, level);
    }

    /**
     * Hatches only when f_46443_ is false, the egg is not golden, not too cold and not m_20069_,
     * and hatching time has reached total minus one. With a total of 6000 that means at 5999. A
     * hatching tick skips super entirely.
     */
    @Override
    public void m_8119_() {
        if (!m_9236_().f_46443_ && !isGoldenEgg() && !isTooCold() && !m_20069_()
                && getHatchingTime() >= getTotalHatchingTime() - 1) {
            hatch();
        } else {
            super.m_8119_();
        }
    }

    /**
     * The cast to ServerLevel relies on the f_46443_ check made by the caller. The baby takes the
     * egg's position, a random yaw of f_19796_.m_188501_() times 360 and age-0 group data, so
     * m_6518_ keeps it a newborn. Four particle packets are then sent, each with a randomised
     * offset of up to 0.25 sideways.
     */
    private void hatch() {
        var level = (ServerLevel) m_9236_();
        Cotylorhynchus baby = new Cotylorhynchus(RaltavexMod.COTYLORHYNCHUS.get(), level);
        baby.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_19796_.m_188501_() * 360, 0);
        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0), null);
        level.m_7967_(baby);
        for (int i = 0; i < 4; ++i) {
            level.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.COTYLORHYNCHUS_EGG.get())), m_20185_(), m_20186_() + 0.1,
                    m_20189_(), 0, (f_19796_.m_188501_() - 0.5) * 0.5, f_19796_.m_188501_() * 0.1,
                    (f_19796_.m_188501_() - 0.5) * 0.5, 1.0);
        }
        level.m_5594_(null, m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7F, 1.0F);
        // Looks for the nearest player within 16 blocks. With none, or with a player that is not a
        // ServerPlayer, the baby still spawns but gets no owner and no message.
        Player player = level.m_45930_(this, 16.0D);
        if (player instanceof ServerPlayer serverPlayer) {
            if (baby.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                baby.m_21828_(serverPlayer);
            }
            serverPlayer.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_cotylorhynchus"), true);
        }
        m_146870_();
    }

    /**
     * The inventory insert is tested last, so the egg only enters the inventory once
     * m_21205_().m_41619_() holds and f_35937_ is false. A successful insert removes the entity.
     * Any failed condition returns PASS and leaves the egg in place.
     */
    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(new ItemStack(RaltavexMod.COTYLORHYNCHUS_EGG.get()))) {
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F, 1);
            m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Any positive damage while m_6084_ holds drops one egg item, offset by 0.5 with an upward
        // speed of 0.1, before m_146870_. The super call still runs afterwards.
        if (!m_9236_().f_46443_ && pAmount > 0 && m_6084_()) {
            m_9236_().m_7967_(
                    new ItemEntity(m_9236_(), m_20185_() + 0.5, m_20186_() + 1, m_20189_() + 0.5,
                            new ItemStack(RaltavexMod.COTYLORHYNCHUS_EGG.get()), 0, 0.1, 0));
            m_146870_();
        }
        return super.m_6469_(pSource, pAmount);
    }

    @Override
    public ItemStack m_142340_() {
        return new ItemStack(RaltavexMod.COTYLORHYNCHUS_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "shake", 0, state -> {
            // With a total of 1000, shaking starts once hatching time passes 900, and is
            // suppressed while isTooCold.
            if (!isTooCold() && getHatchingTime() > getTotalHatchingTime() * 0.9) {
                state.setAnimation(RawAnimation.begin().thenPlay("animation.cotylorhynchus_egg.shake"));
                return PlayState.CONTINUE;
            }
            return PlayState.STOP;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
