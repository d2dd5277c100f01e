/*
 * Adds a Thanatosdrakon egg entity on top of DinosaurEgg, with its own hatch path and a GeckoLib
 * shake animation. Each m_8119_ call first checks whether hatching may start. Once hatching time
 * reaches one tick short of the total, hatch() spawns the baby, plays effects, handles imprinting
 * and removes the egg, and the parent tick is not run. A player with an empty main hand can pick
 * the egg back up through m_6096_, and a hit with a positive amount turns it into a dropped item.
 * The shake controller reads the same hatching counters that the tick uses.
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

public class ThanatosdrakonEgg extends DinosaurEgg implements GeoEntity {
    /**
     * GeckoLib animation cache created once for this egg and returned by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ThanatosdrakonEgg(EntityType<ThanatosdrakonEgg> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        // The hatch check runs before super.m_8119_, so the parent tick is skipped on the hatching
        // tick. It needs f_46443_ false, a non-golden egg that is not too cold, m_20069_ false,
        // and a hatching time of at least the total minus one. For example, with a total of 200, a
        // hatching time of 199 already hatches.
        if (!m_9236_().f_46443_ && !isGoldenEgg() && !isTooCold() && !m_20069_()
                && getHatchingTime() >= getTotalHatchingTime() - 1) {
            hatch();
            return;
        }
        super.m_8119_();
    }

    private void hatch() {
        // The cast relies on the guard in m_8119_, which only calls hatch() when
        // m_9236_().f_46443_ is false.
        ServerLevel serverLevel = (ServerLevel) m_9236_();
        Thanatosdrakon baby = new Thanatosdrakon(RaltavexMod.THANATOSDRAKON.get(), serverLevel);
        // The baby takes the egg's coordinates, a yaw of m_188501_ times 360 (a value in [0, 360))
        // and a pitch of 0.
        baby.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_19796_.m_188501_() * 360.0F, 0.0F);
        // Group data with age 0 makes the baby start as a newborn, the same age the Thylacine and
        // Troodon breeding paths pass.
        baby.m_6518_(serverLevel, serverLevel.m_6436_(m_20183_()),
                MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        serverLevel.m_7967_(baby);

        // Four item particles showing the egg item. Each x and z offset lies within half of
        // m_20205_ around the egg, so a width of 0.5 spreads them by up to 0.25 either way, and
        // each sits 0.1 above the base.
        for (int i = 0; i < 4; i++) {
            double dx = m_20185_() + (f_19796_.m_188501_() - 0.5D) * m_20205_();
            double dy = m_20186_() + 0.1D;
            double dz = m_20189_() + (f_19796_.m_188501_() - 0.5D) * m_20205_();
            serverLevel.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.THANATOSDRAKON_EGG.get())),
                    dx, dy, dz, 0, (f_19796_.m_188501_() - 0.5D) * 0.5D,
                    f_19796_.m_188501_() * 0.1D, (f_19796_.m_188501_() - 0.5D) * 0.5D, 1.0D);
        }

        serverLevel.m_5594_(null, m_20183_(), SoundEvents.f_12535_,
                SoundSource.NEUTRAL, 0.7F, 1.0F);

        // The hatch message goes to the nearest player within 16 blocks. m_21828_ binds the baby
        // to that player only when the baby's taming type is IMPRINTING.
        Player nearest = serverLevel.m_45930_(this, 16.0D);
        if (nearest instanceof ServerPlayer serverPlayer) {
            if (baby.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                baby.m_21828_(serverPlayer);
            }
            serverPlayer.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_thanatosdrakon"), true);
        }
        // The egg is removed last, after the baby, particles and sound are already in the level.
        m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Pickup needs an empty main-hand stack and f_35937_ false on the player's abilities. The
        // m_36054_ call with one egg item is evaluated last, so it only runs after those two
        // checks pass. If it returns false, the egg stays and PASS is returned.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(new ItemStack(RaltavexMod.THANATOSDRAKON_EGG.get()))) {
            // The pitch is 1.0 plus 0.7 times the difference of two random floats, giving roughly
            // 0.3 to 1.7.
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F,
                    ((f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1.0F));
            m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // One egg item is dropped at offset (+0.5, +1.0, +0.5) from the entity before m_146870_().
        // super.m_6469_ runs afterwards on every call, whether or not this branch was taken.
        if (!m_9236_().f_46443_ && amount > 0.0F && m_6084_()) {
            // The drop happens only with f_46443_ false, a strictly positive amount and m_6084_
            // true, so a zero-amount hit never drops an egg.
            m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_() + 0.5D, m_20186_() + 1.0D, m_20189_() + 0.5D,
                    new ItemStack(RaltavexMod.THANATOSDRAKON_EGG.get()), 0.0D, 0.1D, 0.0D));
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F,
                    ((f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1.0F));
            m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        // Each call builds a new stack of the egg item.
        return new ItemStack(RaltavexMod.THANATOSDRAKON_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        registrar.add(new AnimationController[]{new AnimationController(this, "shake", 0, state -> {
            // Shaking starts once hatching time exceeds 90% of the total and the egg is not too
            // cold. With a total of 200 it starts at 181, about 18 ticks before the hatch check in
            // m_8119_ passes at 199.
            if (!isTooCold() && getHatchingTime() > getTotalHatchingTime() * 0.9D) {
                state.setAnimation(RawAnimation.begin().thenPlay("animation.thanatosdrakon_egg.shake"));
                return PlayState.CONTINUE;
            }
            return PlayState.STOP;
        })});
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
