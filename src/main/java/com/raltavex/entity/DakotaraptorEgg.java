/*
 * Implements a placed egg entity that hatches into a Dakotaraptor on the server, can be picked up
 * by hand and drops itself as an item when damaged. The tick override checks the hatching
 * conditions before the superclass tick, and once they hold it calls hatch. hatch spawns the baby
 * at age 0, adds particles and a sound, may tame the baby to the nearest player, and removes the
 * egg. A shake controller reads the same hatching time and cold check.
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

public class DakotaraptorEgg extends DinosaurEgg implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public DakotaraptorEgg(EntityType<DakotaraptorEgg> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        // Hatching needs the server side, a non-golden egg, no cold, a false m_20069_ and a
        // hatching time of at least total minus one; with a total of 6000 it fires at 5999. The
        // return skips the superclass tick on that call.
        if (!m_9236_().f_46443_ && !isGoldenEgg() && !isTooCold() && !m_20069_()
                && getHatchingTime() >= getTotalHatchingTime() - 1) {
            hatch();
            return;
        }
        super.m_8119_();
    }

    private void hatch() {
        // The cast holds because m_8119_ calls hatch only in the branch where f_46443_ is false.
        ServerLevel serverLevel = (ServerLevel) m_9236_();
        Dakotaraptor baby = new Dakotaraptor(RaltavexMod.DAKOTARAPTOR.get(), serverLevel);
        baby.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_19796_.m_188501_() * 360.0F, 0.0F);
        // Age-0 data is applied before the baby is added to the level, at the egg's position with
        // a random yaw from 0 to 360.
        baby.m_6518_(serverLevel, serverLevel.m_6436_(m_20183_()), MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0), null);
        serverLevel.m_7967_(baby);

        for (int i = 0; i < 4; i++) {
            // Offsets each of the four particles by up to half the egg's width either side, 0.1
            // above its base.
            double px = m_20185_() + (f_19796_.m_188501_() - 0.5D) * m_20205_();
            double py = m_20186_() + 0.1D;
            double pz = m_20189_() + (f_19796_.m_188501_() - 0.5D) * m_20205_();
            serverLevel.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_,
                    new ItemStack(RaltavexMod.DAKOTARAPTOR_EGG.get())),
                    px, py, pz, 0, (f_19796_.m_188501_() - 0.5D) * 0.5D, f_19796_.m_188501_() * 0.1D, (f_19796_.m_188501_() - 0.5D) * 0.5D, 1.0D);
        }

        serverLevel.m_5594_(null, m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL,
                0.7F, 1.0F);

        Player nearestPlayer = serverLevel.m_45930_(this, 16.0D);
        // Only a ServerPlayer within 16 blocks gets the message; if the baby uses imprinting
        // taming, it is also tamed to that player.
        if (nearestPlayer instanceof ServerPlayer sp) {
            if (baby.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                baby.m_21828_(sp);
            }
            sp.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_dakotaraptor"), true);
        }

        m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Needs an empty main hand and a false f_35937_. The add runs inside the condition, so the
        // egg is removed only if m_36054_ accepted the item. The pitch falls between 0.3 and 1.7.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(new ItemStack(RaltavexMod.DAKOTARAPTOR_EGG.get()))) {
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_,
                    SoundSource.NEUTRAL, 0.2F, (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1.0F);
            m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any positive damage to a live egg on the server drops one egg item with a 0.1 upward
        // push and removes the egg. The superclass hurt still runs afterwards, and zero damage
        // reaches only that call.
        if (!m_9236_().f_46443_ && amount > 0.0F && m_6084_()) {
            m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_() + 0.5D, m_20186_() + 1.0D,
                    m_20189_() + 0.5D, new ItemStack(RaltavexMod.DAKOTARAPTOR_EGG.get()), 0.0D, 0.1D, 0.0D));
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_,
                    SoundSource.NEUTRAL, 0.2F, (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1.0F);
            m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        return new ItemStack(RaltavexMod.DAKOTARAPTOR_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        registrar.add(new AnimationController<>(this, "shake", 0, state -> {
            // Shakes once hatching time passes 90 percent of the total, for example above 900 of
            // 1000, unless the egg is too cold; the controller uses no transition.
            if (!isTooCold() && getHatchingTime() > getTotalHatchingTime() * 0.9) {
                state.setAnimation(RawAnimation.begin().thenPlay("animation.dakotaraptor_egg.shake"));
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
