/*
 * Extends the fossil mod's DinosaurEgg as a GeckoLib-animated Kronosaurus egg whose m_8119_
 * override runs its own hatching in place of the inherited m_8119_. Hatching spawns a Kronosaurus
 * where the egg is, plays particles and a sound, may bind the baby to a nearby player, and removes
 * the egg. Both m_6096_ and m_6469_ turn the egg back into a KRONOSAURUS_EGG item and remove it.
 * m_6096_ puts the item in the player's inventory, and m_6469_ drops it as an ItemEntity. The one
 * animation controller reads the same hatching time and cold state as the hatch check, so shaking
 * begins before hatching.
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

/**
 * Kronosaurus egg: picked up by right-clicking with an empty hand, dropped as
 * an item when damaged, and hatches into a baby Kronosaurus once its hatching
 * time is reached.
 */
public class KronosaurusEgg extends DinosaurEgg implements GeoEntity {
    /**
     * Holds this egg's GeckoLib animation state; getAnimatableInstanceCache returns this same
     * instance on every call.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public KronosaurusEgg(EntityType<KronosaurusEgg> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        // All of these must hold: f_46443_ false, not golden, not too cold, and m_20069_ false.
        // The threshold is one below the total, so with a total of 100 the egg hatches once
        // getHatchingTime reaches 99. The early return means super.m_8119_ is skipped on the call
        // that hatches and removes the egg.
        if (!m_9236_().f_46443_ && !isGoldenEgg() && !isTooCold() && !m_20069_()
                && getHatchingTime() >= getTotalHatchingTime() - 1) {
            hatch();
            return;
        }
        super.m_8119_();
    }

    private void hatch() {
        // Only called from m_8119_ after its f_46443_ check, and this cast depends on that check.
        ServerLevel serverLevel = (ServerLevel) m_9236_();
        Kronosaurus baby = new Kronosaurus(RaltavexMod.KRONOSAURUS.get(), serverLevel);
        baby.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_19796_.m_188501_() * 360.0F, 0.0F);
        // PrehistoricGroupData(0) with BREEDING is the same age-zero data Leptictidium uses for
        // newborns, where adults get adultAgeDays instead.
        baby.m_6518_(serverLevel, serverLevel.m_6436_(m_20183_()), MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0), null);
        serverLevel.m_7967_(baby);
        // Four particles of the egg item are spawned. Each is offset by a random fraction of
        // m_20205_ around the egg's x and z and sits 0.1 above it. Each gets a random sideways
        // spread of up to plus or minus 0.25 and an upward part of up to 0.1, for a random value
        // between 0 and 1.
        for (int i = 0; i < 4; i++) {
            double dx = m_20185_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
            double dy = m_20186_() + 0.1;
            double dz = m_20189_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
            serverLevel.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.KRONOSAURUS_EGG.get())),
                    dx, dy, dz, 0, (f_19796_.m_188501_() - 0.5) * 0.5, f_19796_.m_188501_() * 0.1,
                    (f_19796_.m_188501_() - 0.5) * 0.5, 1.0);
        }
        serverLevel.m_5594_(null, m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7F, 1.0F);
        // Looks for a player within 16. Only a ServerPlayer gets the message, and it gets m_21828_
        // only when aiTameType is IMPRINTING. With nobody near, the baby still hatches, just
        // without that call.
        Player nearest = serverLevel.m_45930_(this, 16.0);
        if (nearest instanceof ServerPlayer serverPlayer) {
            if (baby.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                baby.m_21828_(serverPlayer);
            }
            serverPlayer.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_kronosaurus"), true);
        }
        m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Pickup needs an empty m_21205_ stack, f_35937_ false, and m_36054_ accepting a new egg
        // stack. m_36054_ is checked last, so the item is only offered after the first two pass.
        // On any failure the egg stays and PASS is returned.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(new ItemStack(RaltavexMod.KRONOSAURUS_EGG.get()))) {
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F,
                    (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1.0F);
            m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Zero damage never drops an egg. The m_6084_ check stops a second drop once m_146870_ has
        // run.
        if (!m_9236_().f_46443_ && amount > 0.0F && m_6084_()) {
            // The dropped egg appears 0.5 over in x and z and 1.0 above the egg, with an upward
            // push of 0.1.
            m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_() + 0.5, m_20186_() + 1.0, m_20189_() + 0.5,
                    new ItemStack(RaltavexMod.KRONOSAURUS_EGG.get()), 0.0, 0.1, 0.0));
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F,
                    (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1.0F);
            m_146870_();
        }
        // super.m_6469_ still runs after removal, so DinosaurEgg's damage handling also applies,
        // and its result is what this method returns.
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        // A new stack is built on each call, so no stack is shared between callers.
        return new ItemStack(RaltavexMod.KRONOSAURUS_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "shake", 0, state -> {
            // Shaking starts once the hatching time passes 90% of the total, for example above 90
            // of 100, just before hatching at 99. Unlike the hatch check, this test ignores
            // isGoldenEgg, m_20069_ and f_46443_.
            if (!isTooCold() && getHatchingTime() > getTotalHatchingTime() * 0.9) {
                state.setAnimation(RawAnimation.begin().thenPlay("animation.kronosaurus_egg.shake"));
                return PlayState.CONTINUE;
            }
            // STOP covers both cold eggs and eggs below the 90% mark.
            return PlayState.STOP;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
