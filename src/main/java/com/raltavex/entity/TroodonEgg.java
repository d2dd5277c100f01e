/*
 * Troodon egg entity that, once its hatching counter reaches one tick short of the total, hatches
 * on the server instead of running the parent update. The m_8119_ override checks the hatch
 * conditions on every call and hands off to hatch. hatch spawns an age-0 Troodon, sends shell
 * particles and a sound, and may pass the baby to m_21828_ with the nearest player within 16
 * blocks. It then calls m_146870_ on the egg. Interacting with an empty main hand, or dealing
 * positive damage, gives back an egg item and also calls m_146870_. A GeckoLib controller plays a
 * shake clip during the last tenth of hatching.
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

public class TroodonEgg extends DinosaurEgg implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public TroodonEgg(EntityType<TroodonEgg> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        // The check fires one tick before the total: with a total of 1000 it hatches once
        // getHatchingTime() reaches 999. Golden eggs, eggs that are too cold, and eggs for which
        // m_20069_ is true skip this branch and fall through to the parent update.
        if (!this.m_9236_().f_46443_ && !this.isGoldenEgg() && !this.isTooCold() && !this.m_20069_()
            && this.getHatchingTime() >= this.getTotalHatchingTime() - 1) {
            this.hatch();
            // Returning here skips the parent update, so nothing more is done to the egg in this
            // call after hatch has called m_146870_ on it.
            return;
        }
        super.m_8119_();
    }

    private void hatch() {
        // The cast is only reached from m_8119_, after the level's f_46443_ flag was checked to be
        // false there.
        ServerLevel serverLevel = (ServerLevel) this.m_9236_();
        Troodon baby = new Troodon(RaltavexMod.TROODON.get(), serverLevel);

        // The baby takes the egg's x, y and z, a random first angle of up to 360 scaled from
        // m_188501_, and 0 for the second angle.
        baby.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.f_19796_.m_188501_() * 360.0f, 0.0f);
        // Group data of age 0 with MobSpawnType.BREEDING starts the baby at the youngest age, the
        // same way Tullimonstrum and Tylocephalonyx set up their offspring.
        baby.m_6518_(serverLevel, serverLevel.m_6436_(this.m_20183_()), MobSpawnType.BREEDING,
            new Prehistoric.PrehistoricGroupData(0), null);
        serverLevel.m_7967_(baby);

        // Sends four egg-item particles. Each is offset on x and z by (random - 0.5) times
        // m_20205_ and sits 0.1 above the egg's y. The last four arguments give a random spread of
        // up to ±0.25 on x and z, up to 0.1 on y, and a factor of 1.0.
        for (int i = 0; i < 4; i++) {
            double px = this.m_20185_() + (this.f_19796_.m_188501_() - 0.5) * this.m_20205_();
            double py = this.m_20186_() + 0.1;
            double pz = this.m_20189_() + (this.f_19796_.m_188501_() - 0.5) * this.m_20205_();
            serverLevel.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_,
                    new ItemStack(RaltavexMod.TROODON_EGG.get())),
                px, py, pz, 0,
                (this.f_19796_.m_188501_() - 0.5) * 0.5, this.f_19796_.m_188501_() * 0.1,
                (this.f_19796_.m_188501_() - 0.5) * 0.5, 1.0);
        }

        serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7f, 1.0f);

        // Only a player found within 16 blocks gets the action-bar message. The m_21828_ call with
        // that player happens only when the baby's taming type is IMPRINTING.
        Player nearest = serverLevel.m_45930_(this, 16.0);
        if (nearest instanceof ServerPlayer serverPlayer) {
            if (baby.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                baby.m_21828_(serverPlayer);
            }
            serverPlayer.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_troodon"), true);
        }

        // m_146870_ is called last, so the egg's position and random source are still read for the
        // baby, particles and sound above.
        this.m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Pickup needs an empty main-hand stack and a false f_35937_ ability flag. m_36054_ must
        // also accept a fresh egg stack; when it does not, the egg stays and PASS is returned.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_
            && player.m_150109_().m_36054_(new ItemStack(RaltavexMod.TROODON_EGG.get()))) {
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL,
                0.2f, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7f + 1.0f);
            this.m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // On the server side, any positive damage to an egg for which m_6084_ holds drops an egg
        // item at an offset of (+0.5, +1.0, +0.5) with 0.1 upward motion. The egg is then passed
        // to m_146870_. The parent damage handling still runs afterwards, and its result is
        // returned.
        if (!this.m_9236_().f_46443_ && amount > 0 && this.m_6084_()) {
            this.m_9236_().m_7967_(new ItemEntity(this.m_9236_(), this.m_20185_() + 0.5,
                this.m_20186_() + 1.0, this.m_20189_() + 0.5,
                new ItemStack(RaltavexMod.TROODON_EGG.get()), 0, 0.1, 0));
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL,
                0.2f, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7f + 1.0f);
            this.m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        return new ItemStack(RaltavexMod.TROODON_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        registrar.add(new AnimationController<>(this, "shake", 0, state -> {
            if (this.isTooCold()) {
                return PlayState.STOP;
            }
            // Shaking starts past 90% of the total, e.g. once the counter exceeds 900 of 1000.
            // Being too cold stops it at any stage.
            if (this.getHatchingTime() > this.getTotalHatchingTime() * 0.9) {
                state.setAnimation(RawAnimation.begin().thenPlay("animation.troodon_egg.shake"));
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
