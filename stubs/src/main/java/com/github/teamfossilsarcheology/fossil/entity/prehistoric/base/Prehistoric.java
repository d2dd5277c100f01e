// Stand-in for Fossils and Archeology Revival's Prehistoric: the base of every creature (age in days, gender, hunger, mood, orders, sit/sleep systems, animations, breeding through procreate).
package com.github.teamfossilsarcheology.fossil.entity.prehistoric.base;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.ai.DelayedAttackGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.EatBlockGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.EatItemEntityGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.MoveToFoodGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.PlayGoal;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationHolder;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationInfo;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationLogic;
import com.github.teamfossilsarcheology.fossil.entity.animation.PausableAnimationController;
import com.github.teamfossilsarcheology.fossil.entity.animation.ServerAnimationInfo;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.system.MoodSystem;
import com.github.teamfossilsarcheology.fossil.food.FoodMappingsManager;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.system.SitSystem;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.system.SleepSystem;
import com.github.teamfossilsarcheology.fossil.sounds.ModSounds;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.util.GeckoLibUtil;

public abstract class Prehistoric extends TamableAnimal implements GeoEntity {
    public static final int TICKS_PER_DAY = 24000;
    /** Hunger drops by one every this many ticks. */
    private static final int HUNGER_INTERVAL = 300;
    private static final EntityDataAccessor<Integer> AGE_TICKS =
            SynchedEntityData.m_135353_(Prehistoric.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GENDER =
            SynchedEntityData.m_135353_(Prehistoric.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> HUNGER =
            SynchedEntityData.m_135353_(Prehistoric.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ORDER =
            SynchedEntityData.m_135353_(Prehistoric.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> FLEEING =
            SynchedEntityData.m_135353_(Prehistoric.class, EntityDataSerializers.f_135035_);

    public final SitSystem sitSystem;
    public final SleepSystem sleepSystem;
    public final MoodSystem moodSystem;
    /** Set by {@link #refreshTexturePath()}; renderers read it. */
    public ResourceLocation textureLocation;
    /** The animation file this creature's clips come from; null means the one named after its entity id. */
    protected final ResourceLocation animationLocation;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /** Controllers registered for eating animations. */
    private final Set<String> eatingControllers = new HashSet<>();
    private AnimationLogic<Prehistoric> animationLogic;
    private Map<String, AnimationInfo> allAnimations;
    private Map<AnimationCategory, AnimationHolder> animations;

    protected Prehistoric(EntityType<? extends Prehistoric> entityType, Level level, ResourceLocation animationLocation) {
        super(entityType, level);
        this.animationLocation = animationLocation;
        this.sitSystem = new SitSystem(this);
        this.sleepSystem = createSleepSystem();
        this.moodSystem = new MoodSystem(this);
        f_19804_.m_135381_(GENDER, Gender.random(f_19796_).ordinal());
    }

    /** A creature whose animations come from animations/entity/&lt;entity id path&gt;.animation.json. */
    protected Prehistoric(EntityType<? extends Prehistoric> entityType, Level level) {
        this(entityType, level, null);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return TamableAnimal.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22284_, 0.0D);
    }

    /** Attacking, going for food, eating items and plants, and play; species add their own goals on top. */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        f_21345_.m_25352_(1, new DelayedAttackGoal(this, 1.0D));
        f_21345_.m_25352_(3, new MoveToFoodGoal(this, 1.0D, 16));
        f_21345_.m_25352_(4, new EatItemEntityGoal(this));
        f_21345_.m_25352_(5, new EatBlockGoal(this));
        f_21345_.m_25352_(8, new PlayGoal(this, 1.0D));
    }

    // ---- what each species supplies

    public abstract PrehistoricEntityInfo info();

    public abstract EntityDataLoader.Data data();

    /** The item the owner gives orders with. */
    public abstract Item getOrderItem();

    public SleepSystem createSleepSystem() {
        return new SleepSystem(this);
    }

    public AnimationLogic<Prehistoric> getAnimationLogic() {
        if (animationLogic == null) {
            animationLogic = new AnimationLogic<>(this);
        }
        return animationLogic;
    }

    // ---- synced data, saving

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(AGE_TICKS, 0);
        f_19804_.m_135372_(GENDER, Gender.MALE.ordinal());
        f_19804_.m_135372_(HUNGER, 0);
        f_19804_.m_135372_(ORDER, OrderType.WANDER.ordinal());
        f_19804_.m_135372_(FLEEING, false);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("AgeTick", getAgeInTicks());
        tag.m_128359_("Gender", getGender().name());
        tag.m_128405_("Hunger", getHunger());
        tag.m_128359_("CurrentOrder", getCurrentOrder().name());
        sitSystem.saveAdditional(tag);
        moodSystem.saveAdditional(tag);
        sleepSystem.saveAdditional(tag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        setAgeInTicks(tag.m_128451_("AgeTick"));
        if (tag.m_128441_("Gender")) {
            setGender(Gender.valueOf(tag.m_128461_("Gender")));
        }
        setHunger(tag.m_128451_("Hunger"));
        if (tag.m_128441_("CurrentOrder")) {
            setCurrentOrder(OrderType.valueOf(tag.m_128461_("CurrentOrder")));
        }
        sitSystem.load(tag);
        moodSystem.load(tag);
        sleepSystem.load(tag);
        refreshTexturePath();
    }

    // ---- spawning and age

    /** Starts at the age the group data names (days), else fully grown; fed, with its gender picked. */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
            SpawnGroupData spawnData, CompoundTag tag) {
        int days = spawnData instanceof PrehistoricGroupData group ? group.ageInDays() : data().adultAgeDays();
        setAgeInDays(days);
        setGender(Gender.random(f_19796_));
        setHunger(getMaxHunger());
        refreshTexturePath();
        return super.m_6518_(level, difficulty, reason, spawnData, tag);
    }

    public int getAgeInTicks() {
        return f_19804_.m_135370_(AGE_TICKS);
    }

    public void setAgeInTicks(int ticks) {
        f_19804_.m_135381_(AGE_TICKS, Math.max(0, ticks));
        m_6210_();
    }

    public int getAgeInDays() {
        return getAgeInTicks() / TICKS_PER_DAY;
    }

    public void setAgeInDays(int days) {
        setAgeInTicks(days * TICKS_PER_DAY);
    }

    /** Adds whole days to the age; grow(0) keeps the age and refreshes size and texture. */
    public void grow(int days) {
        setAgeInTicks(getAgeInTicks() + days * TICKS_PER_DAY);
        refreshTexturePath();
    }

    public boolean isAdult() {
        return getAgeInDays() >= data().adultAgeDays();
    }

    public boolean isTeen() {
        return !isAdult() && getAgeInDays() >= data().teenAgeDays();
    }

    /** A baby until teen age. */
    @Override
    public boolean m_6162_() {
        return getAgeInDays() < data().teenAgeDays();
    }

    @Override
    public void m_6863_(boolean baby) {
        setAgeInDays(baby ? 0 : data().adultAgeDays());
    }

    /** The scale for the age: minScale at birth growing to maxScale at adult age. */
    public float getTargetScale() {
        EntityDataLoader.Data data = data();
        int adultTicks = Math.max(1, data.adultAgeDays() * TICKS_PER_DAY);
        float step = Math.min(1.0F, getAgeInTicks() / (float) adultTicks);
        return data.minScale() + (data.maxScale() - data.minScale()) * step;
    }

    public float getGenderedScale() {
        return 1.0F;
    }

    @Override
    public float m_6134_() {
        return getTargetScale() * getGenderedScale();
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return m_6095_().m_20680_().m_20388_(m_6134_());
    }

    /**
     * After growing, looks for free room for the new size around the creature, as Minecraft's
     * own refresh does, and stands it there.
     */
    @Override
    public void m_6210_() {
        float oldWidth = m_20205_();
        float oldHeight = m_20206_();
        super.m_6210_();
        Level level = m_9236_();
        if (level == null || level.f_46443_ || (m_20205_() <= oldWidth && m_20206_() <= oldHeight)) {
            return;
        }
        double width = Math.max(0.0D, m_20205_() - oldWidth) + 1.0E-6D;
        double height = Math.max(0.0D, m_20206_() - oldHeight) + 1.0E-6D;
        VoxelShape shape = Shapes.m_83064_(AABB.m_165882_(m_20182_(), width, height, width));
        Optional<Vec3> free = level.m_151418_(this, shape, m_20182_(), m_20205_(), m_20206_(), m_20205_());
        free.ifPresent(pos -> m_6034_(pos.f_82479_, pos.f_82480_ - m_20206_() / 2.0D, pos.f_82481_));
    }

    // ---- gender, hunger, mood, orders

    public Gender getGender() {
        return Gender.values()[f_19804_.m_135370_(GENDER)];
    }

    public void setGender(Gender gender) {
        f_19804_.m_135381_(GENDER, gender.ordinal());
    }

    public int getHunger() {
        return f_19804_.m_135370_(HUNGER);
    }

    public void setHunger(int hunger) {
        f_19804_.m_135381_(HUNGER, Math.max(0, Math.min(getMaxHunger(), hunger)));
    }

    public int getMaxHunger() {
        return data().maxHunger();
    }

    /** Below three quarters of its maximum. */
    public boolean isHungry() {
        return getHunger() < getMaxHunger() * 0.75F;
    }

    public void feed(int food) {
        setHunger(getHunger() + food);
    }

    /**
     * Eats a food item while not full: the hunger rises by the item's food mapping (its nutrition
     * when unmapped) and the stack shrinks by one.
     */
    public boolean eatItem(ItemStack stack) {
        int value = FoodMappingsManager.INSTANCE.getItemValue(stack.m_41720_());
        FoodProperties food = stack.m_41720_().m_41473_();
        if (value <= 0 && food != null) {
            value = food.m_38744_();
        }
        if (value <= 0 || getHunger() >= getMaxHunger()) {
            return false;
        }
        feed(value);
        stack.m_41774_(1);
        AnimationInfo eating = nextEatingAnimation();
        for (String controller : eatingControllers) {
            getAnimationLogic().triggerAnimation(controller, eating, AnimationCategory.EAT);
        }
        return true;
    }

    public OrderType getCurrentOrder() {
        return OrderType.values()[f_19804_.m_135370_(ORDER)];
    }

    public void setCurrentOrder(OrderType order) {
        f_19804_.m_135381_(ORDER, order.ordinal());
        if (order != OrderType.STAY && sitSystem.isSitting()) {
            sitSystem.setSitting(false);
        }
    }

    public boolean isFleeing() {
        return f_19804_.m_135370_(FLEEING);
    }

    public void setFleeing(boolean fleeing) {
        f_19804_.m_135381_(FLEEING, fleeing);
    }

    public boolean hasTarget() {
        return m_5448_() != null;
    }

    /** Below a quarter of its health. */
    public boolean isWeak() {
        return m_21223_() < m_21233_() / 4.0F;
    }

    // ---- ai types from the species data

    public PrehistoricEntityInfoAI.Moving aiMovingType() {
        return data().moving();
    }

    public PrehistoricEntityInfoAI.Taming aiTameType() {
        return data().taming();
    }

    public PrehistoricEntityInfoAI.Response aiResponseType() {
        return data().response();
    }

    public PrehistoricEntityInfoAI.Attacking aiAttackType() {
        return data().attacking();
    }

    public PrehistoricEntityInfoAI.Activity aiActivityType() {
        return data().activity();
    }

    // ---- ticking

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_9236_().f_46443_ || !m_6084_()) {
            return;
        }
        f_19804_.m_135381_(AGE_TICKS, getAgeInTicks() + 1);
        if (f_19797_ % 20 == 0) {
            m_6210_();
        }
        if (f_19797_ % HUNGER_INTERVAL == 0 && getHunger() > 0) {
            setHunger(getHunger() - 1);
        }
        moodSystem.serverTick();
        sitSystem.serverTick();
        sleepSystem.serverTick();
    }

    // ---- interaction and breeding

    /** The owner holding the order item cycles the order and is told the new one. */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_21824_() && m_21830_(player) && stack.m_150930_(getOrderItem())) {
            if (!m_9236_().f_46443_) {
                OrderType[] orders = OrderType.values();
                OrderType next = orders[(getCurrentOrder().ordinal() + 1) % orders.length];
                setCurrentOrder(next);
                Component name = info().displayName.get();
                player.m_5661_(Component.m_237110_("prehistoric.order." + next.name().toLowerCase(Locale.ROOT), name), true);
            }
            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    /** Only a male and a female of the same species can mate. */
    @Override
    public boolean m_7848_(Animal other) {
        return super.m_7848_(other) && other instanceof Prehistoric prehistoric
                && prehistoric.getGender() != getGender();
    }

    /** Two mates in love breed through {@link #procreate(Prehistoric)} instead of a plain baby. */
    @Override
    public void m_27564_(ServerLevel level, Animal partner) {
        if (!(partner instanceof Prehistoric other)) {
            super.m_27564_(level, partner);
            return;
        }
        m_146762_(6000);
        other.m_146762_(6000);
        m_27594_();
        other.m_27594_();
        procreate(other);
    }

    /**
     * A male leaves the offspring to his mate; the mother gets the offspring from
     * {@code m_142606_} and puts it at her feet.
     */
    public void procreate(Prehistoric other) {
        if (getGender() == Gender.MALE) {
            if (other != this && other.getGender() != Gender.MALE) {
                other.procreate(this);
            }
            return;
        }
        m_6710_(null);
        if (!(m_9236_() instanceof ServerLevel level)) {
            return;
        }
        AgeableMob baby = m_142606_(level, other);
        if (baby == null) {
            return;
        }
        m_5496_(ModSounds.MUSIC_MATING.get(), 1.0F, 1.0F);
        baby.m_7678_(m_20185_(), m_20186_(), m_20189_(), f_19796_.m_188501_() * 360.0F, 0.0F);
        level.m_7967_(baby);
    }

    // ---- textures

    /** Client side: textures/entity/&lt;name&gt;/&lt;name&gt;_&lt;baby|teen|male|female&gt;[_sleeping].png. */
    public void refreshTexturePath() {
        if (!m_9236_().f_46443_) {
            return;
        }
        String name = info().resourceName;
        String stage = m_6162_() ? "baby" : isTeen() && hasTeenTexture() ? "teen"
                : getGender().name().toLowerCase(Locale.ROOT);
        String sleeping = m_5803_() ? "_sleeping" : "";
        textureLocation = FossilMod.location("textures/entity/" + name + "/" + name + "_" + stage + sleeping + ".png");
    }

    protected boolean hasTeenTexture() {
        return true;
    }

    // ---- animations

    /** Every clip in the creature's animation file, by name. */
    public Map<String, AnimationInfo> getAllAnimations() {
        if (allAnimations == null) {
            allAnimations = AnimationFiles.clips(animationFile());
        }
        return allAnimations;
    }

    /** The clips by category; a category the file has no clip of is absent. */
    public Map<AnimationCategory, AnimationHolder> getAnimations() {
        if (animations == null) {
            animations = AnimationFiles.byCategory(getAllAnimations());
        }
        return animations;
    }

    /** One clip of the category, picked at random; a category the creature has no clip of fails, as in Fossils. */
    public AnimationInfo getAnimation(AnimationCategory category) {
        return getAnimations().get(category).next(f_19796_);
    }

    public AnimationInfo getAnimation(String name) {
        return getAllAnimations().get(name);
    }

    public AnimationInfo nextAttackAnimation() {
        return getAnimation(AnimationCategory.ATTACK);
    }

    public AnimationInfo nextEatingAnimation() {
        return getAnimation(AnimationCategory.EAT);
    }

    public AnimationInfo nextIdleAnimation() {
        return getAnimation(AnimationCategory.IDLE);
    }

    public AnimationInfo nextWalkingAnimation() {
        return getAnimation(AnimationCategory.WALK);
    }

    public AnimationInfo nextGrabbingAnimation() {
        return nextAttackAnimation();
    }

    /**
     * Plays the next attack clip on the "Attack" controller; the hit lands halfway through it.
     */
    public ServerAnimationInfo startAttack() {
        AnimationInfo attack = nextAttackAnimation();
        Animation animation = attack != null ? attack.animation : AnimationFiles.emptyClip("attack");
        ServerAnimationInfo info = new ServerAnimationInfo(animation, (int) (animation.length() / 2), usesAttackBox());
        getAnimationLogic().triggerAnimation("Attack", info, AnimationCategory.ATTACK);
        return info;
    }

    /** Whether attacks hit through an attack box in front of the creature rather than by reach. */
    protected boolean usesAttackBox() {
        return false;
    }

    private ResourceLocation animationFile() {
        if (animationLocation != null) {
            return animationLocation;
        }
        ResourceLocation id = BuiltInRegistries.f_256780_.m_7981_(m_6095_());
        String path = id != null ? id.m_135815_() : info().resourceName;
        return FossilMod.location("animations/entity/" + path + ".animation.json");
    }

    /** Marks the controller as the one eating clips play on. */
    public void registerEatingListeners(AnimationController<?> controller) {
        eatingControllers.add(controller.getName());
    }

    /**
     * Lets every clip of every category be triggered on the controller, then registers it; as in Fossils,
     * a category the creature has no clip of fails.
     */
    public void registerControllerWithTriggers(AnimatableManager.ControllerRegistrar registrar,
            AnimationController controller) {
        Map<AnimationCategory, AnimationHolder> holders = getAnimations();
        for (AnimationCategory category : AnimationCategory.CATEGORIES) {
            if (category != AnimationCategory.NONE) {
                holders.get(category).addTriggers(controller);
            }
        }
        registrar.add(controller);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        PausableAnimationController<Prehistoric> movement = new PausableAnimationController<>(this, "Movement/Idle", 5,
                getAnimationLogic()::landPredicate);
        registerEatingListeners(movement);
        registerControllerWithTriggers(controllers, movement);
        registerControllerWithTriggers(controllers,
                new PausableAnimationController<>(this, "Attack", 5, getAnimationLogic()::attackPredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /** The age in days a creature spawns at; breeding and hatching pass 0. */
    public static class PrehistoricGroupData implements SpawnGroupData {
        private final int ageInDays;

        public PrehistoricGroupData(int ageInDays) {
            this.ageInDays = ageInDays;
        }

        public int ageInDays() {
            return ageInDays;
        }
    }
}
