/*
 * Defines a placeable egg entity that hatches into a Scipionyx, shakes near the end of its warm
 * incubation, and returns to item form when picked up or hit. The tick override checks the
 * hatching conditions before the base tick, and hatch spawns and sets up the baby, notifies the
 * nearest player and removes the egg. Picking up, damage and the pick-result hook all hand out the
 * same egg item.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.DinosaurEgg;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfoAI;
import com.raltavex.RaltavexMod;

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
 * Scipionyx egg entity that hatches into a Scipionyx and can be picked back up as its item.
 */
public class ScipionyxEgg extends DinosaurEgg implements GeoEntity {
    /**
     * GeckoLib cache for this egg's animation state, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ScipionyxEgg(EntityType<ScipionyxEgg> entityType, Level level) {
        super(entityType, level);
    }

    /** Hatches into a Scipionyx one tick before the hatching timer runs out. */
    @Override
    public void m_8119_() {
        // Hatching needs the server side, a non-golden egg, warmth and the extra m_20069_ check to
        // be false; for a total of 6000 ticks it fires once the timer reaches 5999.
        if (!m_9236_().f_46443_ && !isGoldenEgg() && !isTooCold() && !m_20069_()
                && getHatchingTime() >= getTotalHatchingTime() - 1) {
            hatch();
            // Returning here skips the base tick, so the base egg logic never runs on the tick the
            // egg hatches.
            return;
        }
        super.m_8119_();
    }

    private void hatch() {
        // The cast holds because hatch is only called from the server-side branch of the tick.
        ServerLevel serverLevel = (ServerLevel) m_9236_();
        Scipionyx baby = new Scipionyx(RaltavexMod.SCIPIONYX.get(), serverLevel);
        // The baby takes the egg's position and a random yaw between 0 and 360 degrees, with pitch
        // 0.
        baby.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_19796_.m_188501_() * 360.0F, 0.0F);
        // Age-0 group data makes the hatchling a baby instead of an adult.
        baby.m_6518_(serverLevel, serverLevel.m_6436_(m_20183_()), MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        serverLevel.m_7967_(baby);
        serverLevel.m_8767_(ParticleTypes.f_123796_, m_20185_(), m_20186_() + 0.1D, m_20189_(), 4, 0.25D, 0.1D, 0.25D, 0.05D);
        serverLevel.m_5594_(null, m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7F, 1.0F);
        // Looks for the nearest player within 16 blocks; with none in range the baby stays untamed
        // and no message is sent.
        Player nearest = serverLevel.m_45930_(this, 16.0D);
        if (nearest instanceof ServerPlayer serverPlayer) {
            // Only species whose AI taming type is imprinting become owned by that player; the
            // hatch message is sent either way.
            if (baby.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                baby.m_21828_(serverPlayer);
            }
            serverPlayer.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_scipionyx"), true);
        }
        // Removes the egg last, after the baby, effects and message.
        m_146870_();
    }

    /** Pick the egg up back into the item. */
    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Pickup needs an empty held stack, the player ability flag to be off, and the inventory
        // call with one egg item to return true; otherwise PASS leaves the interaction to other
        // handlers.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(new ItemStack(RaltavexMod.SCIPIONYX_EGG.get()))) {
            this.m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F,
                    (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1.0F);
            m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any positive damage on the server to a live egg drops one egg item and removes the
        // entity, so a hit never destroys the egg outright.
        if (!m_9236_().f_46443_ && amount > 0 && m_6084_()) {
            // The item appears offset by 0.5 on x and z and 1 block up, with a small upward
            // velocity of 0.1.
            m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_() + 0.5D, m_20186_() + 1D, m_20189_() + 0.5D,
                    new ItemStack(RaltavexMod.SCIPIONYX_EGG.get()), 0, 0.1D, 0));
            this.m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F,
                    (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1.0F);
            m_146870_();
        }
        // The base hurt handling still runs after the egg has been removed.
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        return new ItemStack(RaltavexMod.SCIPIONYX_EGG.get());
    }

    /** Only the shake animation, played when the egg is warm and close to hatching. */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        registrar.add(new AnimationController<>(this, "shake", 0, state -> {
            // With a total of 6000 ticks, shaking starts once the timer passes 5400, and it stops
            // whenever the egg is too cold.
            if (!this.isTooCold() && getHatchingTime() > getTotalHatchingTime() * 0.9) {
                state.setAnimation(RawAnimation.begin().thenPlay("animation.scipionyx_egg.shake"));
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
