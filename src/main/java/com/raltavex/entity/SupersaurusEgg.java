/*
 * Supersaurus egg following the same DinosaurEgg flow as the Styracosaurus egg. Once hatching time
 * reaches the total minus one, m_8119_ spawns a Supersaurus through m_6518_ with age-0 group data,
 * then adds particles, a sound, and optional imprinting and a message for the nearest ServerPlayer
 * within 16.0. Supersaurus females spawn this egg in procreate. It yields a SUPERSAURUS_EGG stack
 * when picked up or damaged, and a shake controller runs near the end of hatching.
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

public class SupersaurusEgg extends DinosaurEgg implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public SupersaurusEgg(EntityType<SupersaurusEgg> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        // With a total of 1000 the egg hatches from 999, provided f_46443_ is false, the egg is
        // neither golden nor too cold, and m_20069_() is false. The return skips super.m_8119_()
        // for that call.
        if (!m_9236_().f_46443_ && !isGoldenEgg() && !isTooCold()
                && !m_20069_() && getHatchingTime() >= getTotalHatchingTime() - 1) {
            hatch();
            return;
        }
        super.m_8119_();
    }

    private void hatch() {
        ServerLevel serverLevel = (ServerLevel) m_9236_();

        Supersaurus supersaurus = new Supersaurus(
                RaltavexMod.SUPERSAURUS.get(), serverLevel);
        supersaurus.m_7678_(m_20185_(), m_20186_(), m_20189_(),
                this.f_19796_.m_188501_() * 360.0F, 0.0F);
        // PrehistoricGroupData(0) passes through Supersaurus.m_6518_ unchanged, so its
        // supersaurus_baby tag branch is skipped and the hatchling starts at age 0.
        supersaurus.m_6518_(serverLevel,
                serverLevel.m_6436_(m_20183_()),
                MobSpawnType.BREEDING,
                new Prehistoric.PrehistoricGroupData(0),
                null);

        serverLevel.m_7967_(supersaurus);

        for (int i = 0; i < 4; i++) {
            // Four calls with a count of 1 each, all centered 0.1 above the egg, with a spread of
            // 0.3 / 0.1 / 0.3 and speed 0.05.
            serverLevel.m_8767_(
                    new ItemParticleOption(ParticleTypes.f_123752_,
                            new ItemStack(RaltavexMod.SUPERSAURUS_EGG.get())),
                    m_20185_(), m_20186_() + 0.1,
                    m_20189_(), 1,
                    0.3, 0.1, 0.3, 0.05);
        }

        serverLevel.m_5594_(null, m_20183_(),
                SoundEvents.f_12535_,
                SoundSource.NEUTRAL, 0.7F, 1.0F);

        // Imprinting on the nearest ServerPlayer within 16.0 requires aiTameType() to be
        // IMPRINTING; the message goes to that player regardless.
        Player nearestPlayer = serverLevel.m_45930_(this, 16.0);
        if (nearestPlayer instanceof ServerPlayer serverPlayer) {
            if (supersaurus.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
                supersaurus.m_21828_(serverPlayer);
            }
            serverPlayer.m_5661_(
                    Component.m_237115_("message.raltavex.egg_hatched_supersaurus"),
                    true);
        }

        m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Because of short-circuit order, the stack is only offered to the inventory when
        // m_21205_() is empty and f_35937_ is false. A false m_36054_ leaves the egg in place and
        // returns PASS.
        if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_
                && player.m_150109_().m_36054_(
                        new ItemStack(RaltavexMod.SUPERSAURUS_EGG.get()))) {
            // Pitch is the difference of two m_188501_() calls times 0.7, plus 1; for example, 0.9
            // and 0.3 give 1.42.
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL,
                    0.2F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.7F + 1.0F);
            m_146870_();
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any positive amount drops one egg item at +0.5 / +1 / +0.5 with an upward 0.1, then
        // calls m_146870_. super.m_6469_ runs regardless and supplies the return value.
        if (!m_9236_().f_46443_ && amount > 0.0f && m_6084_()) {
            m_9236_().m_7967_(new ItemEntity(
                    m_9236_(),
                    m_20185_() + 0.5, m_20186_() + 1, m_20189_() + 0.5,
                    new ItemStack(RaltavexMod.SUPERSAURUS_EGG.get()),
                    0, 0.1, 0));
            m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public ItemStack m_142340_() {
        return new ItemStack(RaltavexMod.SUPERSAURUS_EGG.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(
                new AnimationController(this, "shake", 0, state -> {
                    // Shaking needs more than 0.9 of the total, such as above 900 of 1000, and the
                    // egg must not be too cold. isGoldenEgg() and m_20069_() are not consulted.
                    if (!isTooCold() && getHatchingTime() > getTotalHatchingTime() * 0.9) {
                        state.setAnimation(RawAnimation.begin()
                                .thenPlay("animation.supersaurus_egg.shake"));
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
