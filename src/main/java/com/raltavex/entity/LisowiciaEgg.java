/*
 * Runs a Lisowicia egg entity on top of the base egg, adding its own hatching, pickup, damage
 * drops and a shake animation. Each server tick checks whether the egg is ready; if so it spawns a
 * baby Lisowicia at age 0 with particles and a sound, and removes the egg. The nearest player
 * within 16 blocks gets a message, and is also tamed to the baby when the species tames by
 * imprinting. An empty-handed player who is not in creative can pick the egg up, and any positive
 * damage on the server drops it as an item.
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

/** Lisowicia egg that hatches into a baby Lisowicia. */
public class LisowiciaEgg extends DinosaurEgg implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public LisowiciaEgg(EntityType<LisowiciaEgg> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        // Hatching fires one tick before the total: with a total of 6000, it happens when hatching
        // time reaches 5999. That tick skips the base tick. Golden, too-cold or submerged eggs
        // always run the base tick instead.
        if (!m_9236_().f_46443_
                && (!isGoldenEgg() && !isTooCold() && !m_20069_()
                    && getHatchingTime() >= getTotalHatchingTime() - 1)) {
            hatch();
            return;
        }
        super.m_8119_();
    }

    private void hatch() {
        // The cast relies on hatch being called only from the server-side branch of the tick.
        final ServerLevel serverLevel = (ServerLevel) m_9236_();
        Lisowicia lisowicia = new Lisowicia(RaltavexMod.LISOWICIA.get(), serverLevel);
        // The baby appears at the egg's position with a random yaw between 0 and 360 degrees and
        // zero pitch.
        lisowicia.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_19796_.m_188501_() * 360.0F, 0.0F);
        lisowicia.m_6518_(serverLevel, serverLevel.m_6436_(m_20183_()), MobSpawnType.BREEDING,
            new Prehistoric.PrehistoricGroupData(0), null);
        serverLevel.m_7967_(lisowicia);
        // Four egg-item particles are spread across the egg's width, so a width of 0.5 scatters
        // them within plus or minus 0.25 on x and z.
        for (int particles = 0; particles < 4; particles++) {
            final double dx = m_20185_() + (f_19796_.m_188501_() - 0.5D) * m_20205_();
            final double dy = m_20186_() + 0.1D;
            final double dz = m_20189_() + (f_19796_.m_188501_() - 0.5D) * m_20205_();
            serverLevel.m_8767_(new ItemParticleOption(
                ParticleTypes.f_123752_, new ItemStack(RaltavexMod.LISOWICIA_EGG.get())),
                dx, dy, dz, 0,
                (f_19796_.m_188501_() - 0.5D) * 0.5D, f_19796_.m_188501_() * 0.1D, (f_19796_.m_188501_() - 0.5D) * 0.5D, 1.0D);
        }
        serverLevel.m_5594_(null, m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7f,
            1.0f);
        // Only a player within 16 blocks gets the action-bar message. Taming happens only if the
        // species tames by imprinting, but the message is sent either way.
        final Player nearestPlayer = serverLevel.m_45930_(this, 16D);
        if (nearestPlayer instanceof ServerPlayer serverPlayer) {
            if (lisowicia.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                lisowicia.m_21828_(serverPlayer);
            }
            serverPlayer.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_lisowicia"), true);
        }
        // The egg is removed only after the baby has been added and the effects sent.
        m_146870_();
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // The inventory add sits inside the condition, so the egg is removed only if the item was
        // actually stored. Creative players and non-empty hands pass.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(new ItemStack(RaltavexMod.LISOWICIA_EGG.get()))) {
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2f,
                    (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1.0F);
            m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Only positive damage on a living egg drops the item, offset by 0.5, 1.0 and 0.5 from the
        // egg's position. The base damage handling still runs afterwards.
        if (!m_9236_().f_46443_ && amount > 0.0f && m_6084_()) {
            m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_() + 0.5D,
                    m_20186_() + 1.0D, m_20189_() + 0.5D, new ItemStack(RaltavexMod.LISOWICIA_EGG.get()),
                    0.0D, 0.1D, 0.0D));
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2f,
                    (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1.0F);
            m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    public ItemStack m_142340_() {
        // Pick-block gives the Lisowicia egg item.
        return new ItemStack(RaltavexMod.LISOWICIA_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(
            this,
            "shake",
            0,
            state -> {
                // Shaking plays once the egg is not too cold and past 90% of its total time, so
                // with a total of 6000 it starts after 5400.
                if (!isTooCold() && getHatchingTime() > getTotalHatchingTime() * 0.9) {
                    state.setAnimation(RawAnimation.begin().thenPlay("animation.lisowicia_egg.shake"));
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
