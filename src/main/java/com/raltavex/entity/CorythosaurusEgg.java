/*
 * Represents a placed Corythosaurus egg that hatches, can be picked up or broken, and shakes near
 * the end of incubation. The tick override checks hatching readiness before the inherited tick
 * and, once ready, spawns a baby Corythosaurus through hatch and removes the egg instead of
 * running the inherited tick. Picking up by hand and taking damage both turn the egg back into a
 * CORYTHOSAURUS_EGG item, and the GeckoLib shake controller reads the same hatching counters as
 * the tick.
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

public class CorythosaurusEgg extends DinosaurEgg implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public CorythosaurusEgg(EntityType<CorythosaurusEgg> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        // Hatching here needs f_46443_ to be false, a non-golden egg that is not too cold and not
        // m_20069_, and a hatching time at least one below the total: with a total of 6000 it
        // fires at 5999. When it fires, the return skips the inherited tick for that tick.
        if (!m_9236_().f_46443_
                && !isGoldenEgg()
                && !isTooCold()
                && !m_20069_()
                && getHatchingTime() >= getTotalHatchingTime() - 1) {
            hatch();
            return;
        }
        super.m_8119_();
    }

    private void hatch() {
        // The cast relies on hatch being reached only from the branch in m_8119_ that requires
        // f_46443_ to be false.
        final ServerLevel serverLevel = (ServerLevel) m_9236_();
        final Corythosaurus corythosaurus = new Corythosaurus(RaltavexMod.CORYTHOSAURUS.get(), serverLevel);
        // The baby takes the egg's position and a random yaw of m_188501_() times 360.
        corythosaurus.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_19796_.m_188501_() * 360.0f, 0);
        // Age 0 comes from PrehistoricGroupData(0), which Corythosaurus.m_6518_ keeps instead of
        // reading its baby tag.
        corythosaurus.m_6518_(serverLevel, serverLevel.m_6436_(m_20183_()), MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);

        serverLevel.m_7967_(corythosaurus);
        for (int i = 0; i < 4; i++) {
            // Four particles built from the egg item's stack start 0.1 above the egg, offset on X
            // and Z by random fractions of m_20205_() around its centre, with small random
            // sideways and upward motion.
            final double dx = m_20185_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
            final double dy = m_20186_() + 0.1;
            final double dz = m_20189_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
            serverLevel.m_8767_(new ItemParticleOption(
                            ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.CORYTHOSAURUS_EGG.get()
                            )), dx, dy, dz, 0,
                    (f_19796_.m_188501_() - 0.5) * 0.5,
                    f_19796_.m_188501_() * 0.1,
                    (f_19796_.m_188501_() - 0.5) * 0.5, 1.0
            );
        }
        serverLevel.m_5594_(null, m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7f, 1.0f);

        // Only a ServerPlayer returned by m_45930_ with range 16.0 counts: it is passed to
        // m_21828_ when the species tames by IMPRINTING and receives the hatch message either way;
        // with no such player the baby simply spawns.
        final Player hatchedAt = serverLevel.m_45930_(this, 16.0);
        if (hatchedAt instanceof ServerPlayer player) {
            if (corythosaurus.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                corythosaurus.m_21828_(player);
            }
            player.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_corythosaurus"), true);
        }

        // Removal comes last, after every read of the egg's position.
        m_146870_();
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Pickup needs an empty m_21205_() stack and f_35937_ false, and the egg is removed only
        // if m_36054_ accepts the item, so a refused item leaves the egg in place and returns
        // PASS. Pitch is (r1 − r2) × 0.7 + 1, e.g. 0.9 and 0.1 give 1.56.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_) {
            if (player.m_150109_().m_36054_(new ItemStack(RaltavexMod.CORYTHOSAURUS_EGG.get()))) {
                m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F, (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1.0F);
                m_146870_();
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Positive damage while f_46443_ is false and m_6084_() holds drops one egg item at +0.5,
        // +1, +0.5 with 0.1 upward motion and removes the egg; super.m_6469_ is still called
        // afterwards for every hit.
        if (!m_9236_().f_46443_ && amount > 0 && m_6084_()) {
            m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_() + 0.5, m_20186_() + 1, m_20189_() + 0.5, new ItemStack(RaltavexMod.CORYTHOSAURUS_EGG.get()), 0.0, 0.1, 0.0));
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F, (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1.0F);
            m_146870_();
        }

        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        return new ItemStack(RaltavexMod.CORYTHOSAURUS_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "shake", 0, state -> {
            // Shaking plays once hatching time passes 90% of the total and the egg is not too
            // cold, e.g. above 5400 of 6000; thenPlay plays it once, and the controller stops
            // otherwise.
            if (!isTooCold() && getHatchingTime() > getTotalHatchingTime() * 0.9) {
                state.setAnimation(RawAnimation.begin().thenPlay("animation.corythosaurus_egg.shake"));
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
