/*
 * Egg entity that either hatches into a Shringasaurus or goes back to being its item. On the
 * server, m_8119_ compares hatching progress with the total and, one tick before the end, hatch
 * spawns the baby and removes the egg instead of running the parent tick. m_6096_ and m_6469_ each
 * hand out or drop a fresh egg stack and then call m_146870_. The GeckoLib controller reads the
 * same progress values to shake the egg near the end.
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
 * Right-click with an empty hand (outside creative mode) to pick the egg up into the inventory.
 * Damaging the egg drops it as an item.
 * Once the hatching time is reached the egg hatches into a Shringasaurus baby.
 */
public class ShringasaurusEgg extends DinosaurEgg implements GeoEntity {

    /**
     * Per-entity animation cache, owned by this egg and returned to GeckoLib by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ShringasaurusEgg(EntityType<ShringasaurusEgg> entityType, Level level) {
        super(entityType, level);
    }

    // -------------------------------------------------------------------------
    // Interactions
    // -------------------------------------------------------------------------

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // The inventory call comes last, so it runs only after the first two checks pass, and the
        // egg is removed only if that call returns true.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(new ItemStack(RaltavexMod.SHRINGASAURUS_EGG.get()))) {
            // Pitch centres on 1.0: draws of 0.8 and 0.2 give 0.6 * 0.7 + 1.0 = 1.42.
            m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F,
                    (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7F + 1.0F);
            this.m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public ItemStack m_142340_() {
        return new ItemStack(RaltavexMod.SHRINGASAURUS_EGG.get());
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Zero or negative damage skips the drop, but super.m_6469_ still runs in every case.
        if (!m_9236_().f_46443_ && m_6084_() && amount > 0) {
            // An egg at (10, 64, -3) drops its item at (10.5, 65, -2.5), moving upward by 0.1.
            m_9236_().m_7967_(new ItemEntity(m_9236_(),
                    m_20185_() + 0.5, m_20186_() + 1, m_20189_() + 0.5,
                    new ItemStack(RaltavexMod.SHRINGASAURUS_EGG.get()), 0.0, 0.1, 0.0));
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
            // Hatches one tick early: with a total of 12000 this fires at 11999, and the return
            // skips super.m_8119_ for that tick.
            if (getHatchingTime() >= getTotalHatchingTime() - 1) {
                hatch();
                return;
            }
        }
        super.m_8119_();
    }

    private void hatch() {
        // The cast relies on hatch being reached only through the !f_46443_ branch of m_8119_.
        ServerLevel level = (ServerLevel) m_9236_();
        Shringasaurus baby = new Shringasaurus(RaltavexMod.SHRINGASAURUS.get(), level);
        baby.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_19796_.m_188501_() * 360f, 0);
        // Group data with age 0, the value Sinosauropteryx uses for babies, is applied before
        // m_7967_ adds the baby to the level.
        baby.m_6518_(level, level.m_6436_(m_20183_()),
                MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        level.m_7967_(baby);
        level.m_8767_(ParticleTypes.f_123796_, m_20185_(), m_20186_() + 0.1, m_20189_(),
                4, 0.3, 0.1, 0.3, 0.05);
        level.m_5594_(null, m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7f, 1.0f);
        // The egg is removed last, after the baby, particles and sound have been sent.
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
            // Shaking begins past 90% of the total, for example after 10800 of 12000, and does not
            // check the golden or m_20069_ conditions that hatching uses.
            if (!isTooCold() && getHatchingTime() > (getTotalHatchingTime() * 0.9)) {
                event.getController().setAnimation(
                        RawAnimation.begin()
                                .thenPlay("animation.shringasaurus_egg.shake")
                                   );
                return PlayState.CONTINUE;
            }
            return PlayState.STOP;
        }));
    }
}
