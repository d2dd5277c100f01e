/*
 * An egg entity that hatches into a Carcharodontosaurus on its own once the hatch conditions hold;
 * in every other tick it defers to DinosaurEgg. Hatching spawns the baby, puts out item-break
 * particles and a sound, and may tame the baby to the nearest ServerPlayer; it then removes the
 * egg. Picking the egg up by interaction, or damaging it, turns it back into the egg item and
 * removes the entity. A GeckoLib "shake" controller plays during the last tenth of the hatching
 * time.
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

public class CarcharodontosaurusEgg extends DinosaurEgg implements GeoEntity {

    /**
     * Per-instance GeckoLib cache, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public CarcharodontosaurusEgg(EntityType<CarcharodontosaurusEgg> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        // Hatching needs all of these: the f_46443_ flag false, not golden, not too cold, not
        // m_20069_(), and a hatching time at least one below the total. With a total of 6000,
        // hatch runs at 5999 and super is not called that tick.
        if (!this.m_9236_().f_46443_
                && !this.isGoldenEgg()
                && !this.isTooCold()
                && !this.m_20069_()
                && this.getHatchingTime() >= this.getTotalHatchingTime() - 1) {
            this.hatch();
        } else {
            super.m_8119_();
        }
    }

    private void hatch() {
        // The cast relies on the caller having already checked that f_46443_ is false.
        ServerLevel serverLevel = (ServerLevel) this.m_9236_();

        Carcharodontosaurus baby = new Carcharodontosaurus(
                RaltavexMod.CARCHARODONTOSAURUS.get(),
                serverLevel
        );
        // The baby gets the egg's coordinates and a random angle in the range 0 to 360.
        baby.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(),
                this.f_19796_.m_188501_() * 360.0f, 0.0f);
        // Age 0 group data makes the baby start as a newborn rather than at the adult age.
        baby.m_6518_(serverLevel, serverLevel.m_6436_(this.m_20183_()),
                MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        serverLevel.m_7967_(baby);

        for (int i = 0; i < 4; i++) {
            // The four particle origins fall within half the egg's m_20205_() on each side of its
            // x and z.
            double px = this.m_20185_() + (this.f_19796_.m_188501_() - 0.5) * this.m_20205_();
            double py = this.m_20186_() + 0.1;
            double pz = this.m_20189_() + (this.f_19796_.m_188501_() - 0.5) * this.m_20205_();
            serverLevel.m_8767_(
                    new ItemParticleOption(ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.CARCHARODONTOSAURUS_EGG.get())),
                    px, py, pz, 0,
                    (this.f_19796_.m_188501_() - 0.5) * 0.5,
                    this.f_19796_.m_188501_() * 0.1,
                    (this.f_19796_.m_188501_() - 0.5) * 0.5,
                    1.0
            );
        }
        serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_12535_,
                SoundSource.NEUTRAL, 0.7f, 1.0f);

        // Only a ServerPlayer within 16 gets the hatch message. That player is also made the
        // owner, but only when the baby's taming type is IMPRINTING.
        Player nearest = serverLevel.m_45930_(this, 16.0);
        if (nearest instanceof ServerPlayer serverPlayer) {
            if (baby.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                baby.m_21828_(serverPlayer);
            }
            serverPlayer.m_5661_(
                    Component.m_237115_("message.raltavex.egg_hatched_carcharodontosaurus"),
                    true
            );
        }
        // The egg is removed only after the baby, particles and sound are in place.
        this.m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Pickup requires an empty m_21205_() stack and the f_35937_ flag false. The egg item must
        // also be added to the inventory first; if the add fails, PASS is returned and the egg
        // stays.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(new ItemStack(RaltavexMod.CARCHARODONTOSAURUS_EGG.get()))) {
            // The pitch is 1.0 plus 0.7 times the difference of two random floats, so it lies
            // between 0.3 and 1.7.
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_,
                    SoundSource.NEUTRAL, 0.2f,
                    (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7f + 1.0f
            );
            this.m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // A drop happens only while m_6084_() holds. Because the egg is removed right after, later
        // hits in the same tick do not drop more items. super still receives every hit.
        if (!this.m_9236_().f_46443_ && amount > 0.0f && this.m_6084_()) {
            // The item spawns 0.5 off in x and z and 1.0 up, with a small upward motion of 0.1.
            this.m_9236_().m_7967_(new ItemEntity(
                    this.m_9236_(),
                    this.m_20185_() + 0.5,
                    this.m_20186_() + 1.0,
                    this.m_20189_() + 0.5,
                    new ItemStack(RaltavexMod.CARCHARODONTOSAURUS_EGG.get()),
                    0.0, 0.1, 0.0
            ));
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_,
                    SoundSource.NEUTRAL, 0.2f,
                    (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7f + 1.0f
            );
            this.m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        return new ItemStack(RaltavexMod.CARCHARODONTOSAURUS_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        registrar.add(new AnimationController<>(this, "shake", 0, state -> {
            // Shaking starts past 90 percent of the total hatching time; with 6000 that means
            // above 5400. It stops while the egg is too cold.
            if (!this.isTooCold() && this.getHatchingTime() > this.getTotalHatchingTime() * 0.9) {
                state.setAnimation(RawAnimation.begin().thenPlay("animation.carcharodontosaurus_egg.shake"));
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
