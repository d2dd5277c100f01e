/*
 * An egg entity that finishes hatching within its own tick. When f_46443_ is false and the hatch
 * conditions hold, hatch spawns a Majungasaurus of age 0, shows shell particles and a sound,
 * imprints on and messages the nearest player, then removes the egg. A hand pickup, or any
 * positive hit, also removes the egg and leaves an egg item. A GeckoLib controller shakes the egg
 * during the last tenth of hatching time.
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

public class MajungasaurusEgg extends DinosaurEgg implements GeoEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public MajungasaurusEgg(EntityType<MajungasaurusEgg> entityType, Level level) {
		super(entityType, level);
	}

	@Override
	public void m_8119_() {
		// Hatching begins one count early: with a total of 6000 it fires at 5999. That tick then
		// returns without calling super. Golden, cold or m_20069_ eggs always fall through to
		// super.
		if (!m_9236_().f_46443_ && !isGoldenEgg() && !isTooCold() && !m_20069_()
				&& getHatchingTime() >= getTotalHatchingTime() - 1) {
			hatch();
			return;
		}
		super.m_8119_();
	}

	private void hatch() {
		// The cast relies on m_8119_ calling hatch only when f_46443_ is false.
		ServerLevel serverLevel = (ServerLevel) m_9236_();
		Majungasaurus baby = new Majungasaurus(RaltavexMod.MAJUNGASAURUS.get(), serverLevel);
		baby.m_7678_(m_20185_(), m_20186_(), m_20189_(),
				f_19796_.m_188501_() * 360, 0f);
		baby.m_6518_(serverLevel, serverLevel.m_6436_(m_20183_()), MobSpawnType.BREEDING,
				new Prehistoric.PrehistoricGroupData(0), null);
		serverLevel.m_7967_(baby);

		// Four particles of the egg item scatter within half of m_20205_ around the egg's x and z,
		// 0.1 above its base. Each has its own random velocity.
		for (int i = 0; i < 4; i++) {
			double px = m_20185_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
			double py = m_20186_() + 0.1;
			double pz = m_20189_() + (f_19796_.m_188501_() - 0.5) * m_20205_();
			serverLevel.m_8767_(
					new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(RaltavexMod.MAJUNGASAURUS_EGG.get())),
					px, py, pz, 0,
					(f_19796_.m_188501_() - 0.5) * 0.5,
					f_19796_.m_188501_() * 0.1,
					(f_19796_.m_188501_() - 0.5) * 0.5, 1.0);
		}
		serverLevel.m_5594_(null, m_20183_(), SoundEvents.f_12535_, SoundSource.NEUTRAL, 0.7F, 1.0F);

		// The nearest player within 16 blocks gets the imprint and the hatch message.
		var nearest = serverLevel.m_45930_(this, 16);
		// A missing or non-player result skips both steps. A player gets the message whatever the
		// tame type, but only IMPRINTING babies are bound to them.
		if (nearest instanceof ServerPlayer nearestPlayer) {
			if (baby.aiTameType() == PrehistoricEntityInfoAI.Taming.IMPRINTING) {
				baby.m_21828_(nearestPlayer);
			}
			nearestPlayer.m_5661_(Component.m_237115_("message.raltavex.egg_hatched_majungasaurus"),
					true);
		}
		// Removal comes last so the position reads above still use the egg.
		m_146870_();
	}

	@Override
	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		// The egg is removed only when all three checks hold, the last being whether
		// m_150109_().m_36054_ accepts a new egg stack. Otherwise PASS leaves the interaction to
		// others.
		if (player.m_21205_().m_41619_() && !player.m_150110_().f_35937_
				&& player.m_150109_().m_36054_(
						new ItemStack(RaltavexMod.MAJUNGASAURUS_EGG.get()))) {
			m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F,
					(f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1.0F);
			m_146870_();
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.PASS;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Any positive hit on the server drops one egg item, offset 0.5 on x and z and 1 upward,
		// then calls m_146870_(). Super still runs with the same source and amount.
		if (!m_9236_().f_46443_ && amount > 0 && m_6084_()) {
			m_9236_().m_7967_(new ItemEntity(m_9236_(),
					m_20185_() + 0.5,
					m_20186_() + 1,
					m_20189_() + 0.5,
					new ItemStack(RaltavexMod.MAJUNGASAURUS_EGG.get()),
					0,
					0.1,
					0));
			m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12019_, SoundSource.NEUTRAL, 0.2F,
					(f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.7F + 1.0F);
			m_146870_();
		}
		return super.m_6469_(source, amount);
	}

	@Override
	public ItemStack m_142340_() {
		return new ItemStack(RaltavexMod.MAJUNGASAURUS_EGG.get());
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		controllers.add(new AnimationController<MajungasaurusEgg>(this, "shake", 0, state -> {
			// The egg shakes only while it isn't too cold and has passed 90% of the total time.
			// For a total of 6000, that means above 5400.
			if (isTooCold() || getHatchingTime() <= getTotalHatchingTime() * 0.9) {
				return PlayState.STOP;
			}
			state.setAnimation(RawAnimation.begin().thenPlay("animation.majungasaurus_egg.shake"));
			return PlayState.CONTINUE;
		}));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
