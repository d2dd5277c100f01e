/*
 * Egg entity that hatches into a Sinosauropteryx or goes back to being an inventory item. The
 * server tick in m_8119_ watches hatching progress. Once progress reaches one less than the total,
 * hatch places the baby, plays effects and discards the egg in place of the parent tick. Picking
 * the egg up through m_6096_ or damaging it through m_6469_ yields a new egg stack before
 * m_146870_ instead. The shake controller reads the same progress to animate the final tenth.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.DinosaurEgg;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.RaltavexMod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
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
 * Egg entity for the Sinosauropteryx; hatches into a Sinosauropteryx baby.
 */
public class SinosauropteryxEgg extends DinosaurEgg implements GeoEntity {

    /**
     * Built once per egg with this as its owner; getAnimatableInstanceCache returns this same
     * instance.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public SinosauropteryxEgg(EntityType<SinosauropteryxEgg> entityType, Level level) {
        super(entityType, level);
    }

    // -------------------------------------------------------------------------
    // Interactions
    // -------------------------------------------------------------------------

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Because of short-circuiting, m_36054_ is called only when the earlier checks pass, and
        // its true result is what allows removal.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(new ItemStack(RaltavexMod.SINOSAUROPTERYX_EGG.get()))) {
            // Two random draws are subtracted and scaled by 0.7 around 1.0: 0.3 and 0.9 give -0.42
            // + 1.0 = 0.58.
            m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F,
                    (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7F + 1.0F);
            this.m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public ItemStack m_142340_() {
        return new ItemStack(RaltavexMod.SINOSAUROPTERYX_EGG.get());
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Drops the item only for positive damage; the super call below runs either way.
        if (!m_9236_().f_46443_ && m_6084_() && amount > 0) {
            // The item is offset half a block sideways and one up: an egg at (0, 70, 4) yields an
            // item at (0.5, 71, 4.5) with upward motion 0.1.
            m_9236_().m_7967_(new ItemEntity(m_9236_(),
                    m_20185_() + 0.5, m_20186_() + 1, m_20189_() + 0.5,
                    new ItemStack(RaltavexMod.SINOSAUROPTERYX_EGG.get()), 0.0, 0.1, 0.0));
            m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F,
                    (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7F + 1.0F);
            this.m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    // -------------------------------------------------------------------------
    // Hatching
    // -------------------------------------------------------------------------

    @Override
    public void m_8119_() {
        if (!m_9236_().f_46443_ && !isGoldenEgg() && !isTooCold() && !m_20069_()) {
            // With a total of 24000 this fires at 23999, one tick before the total, and returning
            // avoids super.m_8119_ on that tick.
            if (getHatchingTime() >= getTotalHatchingTime() - 1) {
                hatch();
                return;
            }
        }
        super.m_8119_();
    }

    private void hatch() {
        // Valid only because m_8119_ calls hatch from inside its !f_46443_ check.
        ServerLevel level = (ServerLevel) m_9236_();
        Sinosauropteryx baby = new Sinosauropteryx(RaltavexMod.SINOSAUROPTERYX.get(), level);
        baby.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_19796_.m_188501_() * 360f, 0);
        // Passing PrehistoricGroupData(0) makes Sinosauropteryx.m_6518_ keep age 0 instead of
        // reading the save tag or using the adult age.
        baby.m_6518_(level, level.m_6436_(m_20183_()),
                MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        // The baby is added to the level only after spawn setup, and the egg itself is discarded
        // after the effects.
        level.m_7967_(baby);
        level.m_8767_(ParticleTypes.f_123796_, m_20185_(), m_20186_() + 0.1, m_20189_(),
                4, 0.3, 0.1, 0.3, 0.05);
        level.m_5594_(null, m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7f, 1.0f);
        this.m_146870_();
    }

    // -------------------------------------------------------------------------
    // GeckoLib — the egg shakes shortly before hatching.
    // -------------------------------------------------------------------------

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "shake", 0, event -> {
            // Above 90% progress, for example 21600 of 24000, the shake plays unless the egg is
            // too cold; golden eggs and m_20069_ are not checked here.
            if (!isTooCold() && getHatchingTime() > (getTotalHatchingTime() * 0.9)) {
                event.getController().setAnimation(
                        RawAnimation.begin()
                                .thenPlay("animation.sinosauropteryx_egg.shake"));
                return PlayState.CONTINUE;
            }
            return PlayState.STOP;
        }));
    }
}
