/*
 * Runs an egg entity on the DinosaurEgg base, animated by GeckoLib. When m_9236_().f_46443_ is
 * false and the egg is not golden, not too cold and not m_20069_(), it hatches one tick before the
 * full time. Hatching spawns a newborn Miragaia with particles and a sound, may tame it to the
 * nearest player within 16 blocks, and then removes the egg. A player can pick the egg up by hand,
 * and damage turns it back into an item. A "shake" controller plays during the last tenth of
 * incubation.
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

public class MiragaiaEgg extends DinosaurEgg implements GeoEntity {
    /**
     * Created once per egg and handed back by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public MiragaiaEgg(EntityType<MiragaiaEgg> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        // Hatches once getHatchingTime() reaches the total minus one, so with a total of 6000 it
        // hatches at 5999. On that tick the super update is skipped. Golden, too-cold or
        // m_20069_() eggs always fall through to super.
        if (!m_9236_().f_46443_ && !isGoldenEgg() && !isTooCold() && !m_20069_() && getHatchingTime() >= getTotalHatchingTime() - 1) {
            hatch();
        } else {
            super.m_8119_();
        }
    }

    private void hatch() {
        // The cast depends on hatch being called only from the branch where f_46443_ is false.
        var level = (ServerLevel) m_9236_();
        var miragaia = new Miragaia(RaltavexMod.MIRAGAIA.get(), level);

        // The newborn starts at the egg's position, with a random yaw between 0 and 360 and a
        // pitch of 0.
        miragaia.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_19796_.m_188501_() * 360.0F, 0.0F);
        // Age-0 group data makes it spawn as a newborn rather than at adult age.
        miragaia.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);

        level.m_7967_(miragaia);

        // Sends four egg-item particles, each offset by up to half the entity width on x and z and
        // placed 0.1 above the egg.
        for (int i = 0; i < 4; i++) {
            var x = m_20185_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
            var y = m_20186_() + 0.1;
            var z = m_20189_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
            level.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(RaltavexMod.MIRAGAIA_EGG.get())), x, y, z, 0, (f_19796_.m_188501_() - 0.5) * 0.5, f_19796_.m_188501_() * 0.1, (f_19796_.m_188501_() - 0.5) * 0.5, 1.0);
        }

        level.m_5594_(null, m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7F, 1);

        // Only a ServerPlayer within 16 blocks gets ownership, and only when aiTameType is
        // IMPRINTING, along with the action-bar message. With nobody nearby, the creature still
        // hatches untamed.
        var player = level.m_45930_(this, 16);

        if (player instanceof ServerPlayer serverPlayer) {
            if (miragaia.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                miragaia.m_21828_(serverPlayer);
            }
            serverPlayer.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_miragaia"), true);
        }

        // The egg is removed only after the newborn has been added to the level.
        m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Because of && short-circuiting, the item is inserted into the inventory only after the
        // empty-hand check and the ability check pass. The egg disappears only when that insert
        // returns true.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_ && player.m_150109_().m_36054_(new ItemStack(RaltavexMod.MIRAGAIA_EGG.get()))) {
            // Each random value lies in [0,1), so their difference times 0.7 lies in (-0.7,0.7)
            // and the pitch falls roughly between 0.3 and 1.7.
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F, (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1);
            m_146870_();

            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // On the side where f_46443_ is false, any positive damage to a living egg drops an egg
        // item at an offset of +0.5, +1, +0.5 with an upward push of 0.1, then removes the egg.
        // The super call still runs in every case.
        if (!m_9236_().f_46443_ && amount > 0 && m_6084_()) {
            m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_() + 0.5, m_20186_() + 1, m_20189_() + 0.5, new ItemStack(RaltavexMod.MIRAGAIA_EGG.get()), 0, 0.1, 0));
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F, (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1);
            m_146870_();
        }

        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        // Gives a new egg stack each time the method is called.
        return new ItemStack(RaltavexMod.MIRAGAIA_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(
                new AnimationController<>(this, "shake", 0, state -> {
                    // Shakes only when the egg is not too cold and its hatching time exceeds 90%
                    // of the total. For example, with a total of 6000 it starts above 5400.
                    // Otherwise the controller stops, and its transition length of 0 means no
                    // blending.
                    if (!isTooCold() && getHatchingTime() > getTotalHatchingTime() * 0.9) {
                        state.setAnimation(RawAnimation.begin().thenPlay("animation.miragaia_egg.shake"));
                        return PlayState.CONTINUE;
                    }
                    return PlayState.STOP;
                })
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
