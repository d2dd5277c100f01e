/*
 * A placed Dreadnoughtus egg entity that hatches itself on the server, can be picked up by hand or
 * knocked loose as an item, and shakes near the end of incubation. Each tick it tests the hatch
 * conditions before the inherited tick; hatching spawns a baby at age 0, plays effects, hands
 * imprinting babies to the nearest player and removes the egg. The GeckoLib cache and the "shake"
 * controller drive its animation.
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

public class DreadnoughtusEgg extends DinosaurEgg implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public DreadnoughtusEgg(EntityType<DreadnoughtusEgg> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        // Hatching only runs when f_46443_ is false, the egg is not golden, not too cold and
        // m_20069_ is false, and the hatching time has reached one below the total; with a total
        // of 100 it hatches at 99.
        if (!this.m_9236_().f_46443_
                && !isGoldenEgg()
                && !isTooCold()
                && !this.m_20069_()
                && getHatchingTime() >= getTotalHatchingTime() - 1) {
            hatch();
            // Returning skips the inherited tick after the egg has been removed in hatch.
            return;
        }
        super.m_8119_();
    }

    private void hatch() {
        // The cast relies on the f_46443_ check in m_8119_, which is the only caller.
        ServerLevel server = (ServerLevel) this.m_9236_();

        Dreadnoughtus baby = new Dreadnoughtus(RaltavexMod.DREADNOUGHTUS.get(), server);
        // The baby faces a random direction, the f_19796_ float scaled by 360.
        baby.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(),
                this.f_19796_.m_188501_() * 360.0F, 0.0F);
        baby.m_6518_(server, server.m_6436_(this.m_20183_()),
                MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        server.m_7967_(baby);

        // Four separate calls, each emitting one item particle drawn from an egg stack.
        for (int i = 0; i < 4; i++) {
            server.m_8767_(
                    new ItemParticleOption(ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.DREADNOUGHTUS_EGG.get())),
                    this.m_20185_(), this.m_20186_() + 0.1, this.m_20189_(),
                    1, 0.3, 0.1, 0.3, 0.05);
        }
        server.m_5594_(null, this.m_20183_(),
                SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7f, 1.0f);

        // Only a ServerPlayer within 16 blocks is considered; with none found, the baby hatches
        // untamed and no message is sent.
        Player nearest = server.m_45930_(this, 16.0);
        if (nearest instanceof ServerPlayer sp) {
            if (baby.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                baby.m_21828_(sp);
            }
            sp.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_dreadnoughtus"), true);
        }

        this.m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Pickup requires an empty main hand, the f_35937_ ability off and a true result from
        // m_36054_ for a new egg stack; the egg entity is only removed after all three hold.
        if (player.m_21205_().m_41619_()
                && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(new ItemStack(RaltavexMod.DREADNOUGHTUS_EGG.get()))) {
            // Pitch is the difference of two random floats times 0.7 plus 1, so it falls between
            // 0.3 and 1.7.
            this.m_9236_().m_5594_(null, this.m_20183_(),
                    SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2f,
                    (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7f + 1.0f);
            this.m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any positive damage on the server to an egg for which m_6084_ is true drops an egg item
        // offset by 0.5, 1.0 and 0.5 with a small upward motion, then removes the entity; the
        // inherited handling still runs afterwards.
        if (!this.m_9236_().f_46443_ && amount > 0 && this.m_6084_()) {
            this.m_9236_().m_7967_(new ItemEntity(
                    this.m_9236_(),
                    this.m_20185_() + 0.5, this.m_20186_() + 1.0, this.m_20189_() + 0.5,
                    new ItemStack(RaltavexMod.DREADNOUGHTUS_EGG.get()),
                    0.0, 0.1, 0.0));
            this.m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        return new ItemStack(RaltavexMod.DREADNOUGHTUS_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        registrar.add(new AnimationController<>(this, "shake", 0, state -> {
            // Shaking starts past 90% of the total hatching time, so with a total of 100 it shakes
            // once the time exceeds 90, and it stops whenever the egg is too cold.
            if (!isTooCold() && getHatchingTime() > getTotalHatchingTime() * 0.9) {
                state.setAnimation(RawAnimation.begin().thenPlay("animation.dreadnoughtus_egg.shake"));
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
