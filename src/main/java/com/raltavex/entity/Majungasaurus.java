/*
 * Defines a Prehistoric creature whose species numbers come from EntityDataLoader under DATA_KEY.
 * A private AnimationLogic subclass drives two GeckoLib controllers. Males breed through
 * super.procreate, while females spawn a MajungasaurusEgg entity at their own position. Babies
 * from eggs and from m_142606_ both reach m_6518_ carrying a PrehistoricGroupData of age 0, which
 * is passed on unchanged. Any other spawn is aged to adultAgeDays unless its tag carries the
 * majungasaurus_baby flag.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.config.FossilConfig;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoWanderGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.FleeBattleGoal;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationLogic;
import com.github.teamfossilsarcheology.fossil.entity.animation.PausableAnimationController;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfoAI;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.github.teamfossilsarcheology.fossil.sounds.ModSounds;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class Majungasaurus extends Prehistoric {
	public static final String DATA_KEY = "majungasaurus";
	/**
	 * This is one instance per entity, bound to this entity. registerControllers hands its two
	 * predicates to the controllers, and getAnimationLogic returns the same object, so the
	 * active-animation state is shared between them.
	 */
	private final MajungaAnimationLogic animationLogic = new MajungaAnimationLogic(this);

	/**
	 * This is the translation key for the message shown on a whip tame. The species name key is
	 * passed to it as an argument.
	 */
	private static final String ANDROID_PLACEHOLDER = "entity.raltavex.prehistoric.tamed";

	public Majungasaurus(EntityType<? extends Majungasaurus> entityType, Level level) {
		// The animation file is resolved with FossilMod.location, not under this mod's namespace.
		super(entityType, level, FossilMod.location("animations/entity/majungasaurus.animation.json"));
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// super runs first so the goals it adds are kept, and then these two are added with the
		// values 3 and 20.
		f_21345_.m_25352_(3, new FleeBattleGoal(this, 1));
		f_21345_.m_25352_(20, new DinoWanderGoal(this, 1.0, 40));
	}

	@Override
	public PrehistoricEntityInfo info() {
		return PrehistoricEntityInfo.TYRANNOSAURUS;
	}

	@Override
	public EntityDataLoader.Data data() {
		return EntityDataLoader.INSTANCE.getData(DATA_KEY);
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		// The whip branch applies only to adults whose tame type isn't NONE. For them the
		// interaction ends at the m_19078_ return and never reaches super, even when nothing below
		// changes.
		if (player.m_21120_(hand).m_150930_(ModItems.WHIP.get())
				&& aiTameType() != PrehistoricEntityInfoAI.Taming.NONE && isAdult()) {
			// Mood and taming change only when f_46443_ is false and the creature isn't m_21824_.
			// Both gem taming types are excluded, and the whipToTameDino config switch must be on.
			if (!m_9236_().f_46443_ && !m_21824_() && aiTameType() != PrehistoricEntityInfoAI.Taming.AQUATIC_GEM
					&& aiTameType() != PrehistoricEntityInfoAI.Taming.GEM
					&& FossilConfig.isEnabled("whipToTameDino")) {
				// Every qualifying whip costs 5 mood. A whip that also passes the random check
				// costs 25 more, 30 in all, then sends the message and calls m_21828_(player).
				moodSystem.increaseMood(-5);
				// Rarely tame dinos by whip
				if (f_19796_.m_188503_(5) == 0) {
					player.m_5661_(Component.m_237110_(ANDROID_PLACEHOLDER,
							Component.m_237115_("entity.raltavex.majungasaurus")), true);
					moodSystem.increaseMood(-25);
					m_21828_(player);
				}
			}
			return InteractionResult.m_19078_(m_9236_().f_46443_);
		}
		return super.m_6071_(player, hand);
	}

	@Override
	public Item getOrderItem() {
		return Items.f_42398_;
	}

	@Override
	public double m_6048_() {
		return 0;
	}

	@Override
	public void m_19956_(Entity passenger, MoveFunction moveFunction) {
		// The passenger keeps this entity's x and z and is raised by 1.4 times m_6134_(). For
		// example, a value of 1.0 puts it 1.4 blocks up, and 0.5 puts it 0.7 up.
		passenger.m_6034_(m_20185_(), m_20186_() + 1.4 * m_6134_(), m_20189_());
	}

	@Override
	protected SoundEvent m_7515_() {
		return ModSounds.ALLOSAURUS_AMBIENT.get();
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return ModSounds.ALLOSAURUS_HURT.get();
	}

	@Override
	protected SoundEvent m_5592_() {
		return ModSounds.ALLOSAURUS_DEATH.get();
	}

	@Override
	public float getGenderedScale() {
		// Males are always drawn at 1.05, whatever super would return, while females keep super's
		// scale.
		return getGender() == Gender.MALE ? 1.05f : super.getGenderedScale();
	}

	@Override
	public void refreshTexturePath() {
		// Unless m_9236_().f_46443_ is set, the method returns early and textureLocation keeps its
		// old value.
		if (!this.m_9236_().f_46443_) {
			return;
		}
		String baseTexture = "raltavex:textures/entity/majungasaurus/majungasaurus_";
		// Babies use one texture for both genders, and with hasTeenTexture false no teen variant
		// is chosen here. For example, an adult male resolves to
		// raltavex:textures/entity/majungasaurus/majungasaurus_male.png.
		String growthStage = m_6162_() ? "baby" : (getGender() == Gender.MALE ? "male" : "female");
		String suffix = ".png";
		textureLocation = new ResourceLocation(baseTexture + growthStage + suffix);
	}

	@Override
	protected boolean hasTeenTexture() {
		return false;
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
			SpawnGroupData groupData, CompoundTag tag) {
		// Group data that is already a PrehistoricGroupData passes through untouched. Otherwise a
		// null tag, or one without the majungasaurus_baby flag read by m_128471_, gives age
		// adultAgeDays, and a set flag gives 0.
		if (!(groupData instanceof PrehistoricGroupData)) {
			boolean isBaby = tag != null && tag.m_128471_(DATA_KEY + "_baby");
			int age = isBaby ? 0 : data().adultAgeDays();
			groupData = new PrehistoricGroupData(age);
		}
		return super.m_6518_(level, difficulty, spawnType, groupData, tag);
	}

	@Override
	public void procreate(Prehistoric other) {
		if (getGender() == Gender.MALE) {
			super.procreate(other);
		} else {
			// The female path calls m_6710_(null) first. Then, only when f_46443_ is false, it
			// plays the mating sound and shows 8 particles spread 0.6, 0.3 and 0.6 around a point
			// at 80% of m_20206_ above its base. Last, it adds an egg with this entity's position,
			// yaw f_20883_ and pitch 0.
			m_6710_(null);
			if (!m_9236_().f_46443_ && m_9236_() instanceof ServerLevel serverLevel) {
				m_5496_(ModSounds.MUSIC_MATING.get(), 1, 1);
				serverLevel.m_8767_(ParticleTypes.f_123750_, m_20185_(), m_20186_() + m_20206_() * 0.8, m_20189_(), 8,
						0.6, 0.3, 0.6, 0);
				MajungasaurusEgg layEgg = new MajungasaurusEgg(RaltavexMod.MAJUNGASAURUS_EGG_ENTITY.get(),
						serverLevel);
				layEgg.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_20883_, 0);
				serverLevel.m_7967_(layEgg);
			}
		}
	}

	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
		// A partner that isn't Prehistoric yields no baby. The baby is built from m_6095_(), so
		// the cast relies on that type producing a Majungasaurus. It is then set up with age 0 and
		// grow(0), as an egg hatch is.
		if (!(otherParent instanceof Prehistoric)) {
			return null;
		}
		Majungasaurus baby = (Majungasaurus) m_6095_().m_20615_(level);
		if (baby == null) {
			return null;
		}
		baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
		baby.grow(0);
		return (AgeableMob) baby;
	}

	@Override
	public AnimationLogic<Prehistoric> getAnimationLogic() {
		return animationLogic;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// Both controllers use the value 5. Eating listeners are attached only to the movement
		// controller, so the Attack controller never receives them.
		var movementController = new PausableAnimationController<Prehistoric>(this, "Movement/Idle", 5,
				animationLogic::movementPredicate);
		registerEatingListeners(movementController);
		registerControllerWithTriggers(controllers, movementController);
		registerControllerWithTriggers(controllers, new PausableAnimationController<Prehistoric>(this, "Attack", 5,
				animationLogic::attackPredicate));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Prehistoric.createAttributes();
	}

	/**
	 * Holds the predicates for both controllers. They read and write the active animation stored
	 * under each controller's name.
	 */
	private static final class MajungaAnimationLogic extends AnimationLogic<Prehistoric> {
		private MajungaAnimationLogic(Prehistoric entity) {
			super(entity);
		}

		/**
		 * The checks run in order. If the logic is blocked, the controller stops. A queued next
		 * animation, or a forced one matching the current active entry, keeps playing as is.
		 * Otherwise the first match among sitting, m_20069_, moving and idle becomes the active
		 * animation.
		 */
		private PlayState movementPredicate(AnimationState<Prehistoric> event) {
			if (isBlocked()) {
				return PlayState.STOP;
			}

			AnimationController<?> controller = event.getController();
			if (tryNextAnimation(event, controller)) {
				return PlayState.CONTINUE;
			}

			final var current = getActiveAnimation(controller.getName());
			if (current.isPresent() && tryForcedAnimation(event, current.get())) {
				return PlayState.CONTINUE;
			}

			double animationSpeed = 1;
			if (entity.sitSystem.isSitting()) {
				addActiveAnimation(controller.getName(), AnimationCategory.SIT);
			} else if (entity.m_20069_()) {
				addActiveAnimation(controller.getName(), AnimationCategory.SWIM, true);
			} else if (event.isMoving()) {
				// Only movement changes the playback speed, taking it from addMovementAnimation.
				// Every other branch leaves it at 1 before setAnimationSpeed applies it.
				animationSpeed = addMovementAnimation(event, false);
				controller.transitionLength(5);
			} else {
				addActiveAnimation(controller.getName(), AnimationCategory.IDLE);
			}
			setAnimationSpeed(controller, animationSpeed, event.getAnimationTick());
			// The final active entry sets its own transition length, replacing the 5 from the
			// movement branch. It plays looped or once according to its loop flag.
			getActiveAnimation(controller.getName()).ifPresent(info -> {
				controller.transitionLength(info.transitionLength());
				controller.setAnimation(
						RawAnimation
								.begin()
								.then(info.animationName(),
										info.loop() ? Animation.LoopType.LOOP
												: Animation.LoopType.PLAY_ONCE));
			});
			return PlayState.CONTINUE;
		}

		/**
		 * An attack plays only when tryNextAnimation has one queued. Once isAnimationDone reports
		 * the active one finished, the controller stops until the next is queued.
		 */
		public PlayState attackPredicate(AnimationState<Prehistoric> event) {
			AnimationController<?> controller = event.getController();
			if (tryNextAnimation(event, controller)) {
				return PlayState.CONTINUE;
			}
			return isAnimationDone(controller.getName()) ? PlayState.STOP : PlayState.CONTINUE;
		}
	}
}
