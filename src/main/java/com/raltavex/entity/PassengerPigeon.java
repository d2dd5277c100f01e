/*
 * Defines a flying prehistoric mob that can carry an envelope with nine item stacks. The ENVELOPE
 * flag lives in synced entity data, while the stacks live in envelopeItems and are saved and
 * loaded under the Envelope and EnvelopeItems keys. m_6071_ routes interaction: Items.f_42574_
 * takes the envelope off, any other item except the whip opens the envelope menu for a
 * ServerPlayer, and the whip cycles the order. Shearing and m_7472_ both go through
 * removeEnvelope, so both drop the envelope item and its contents and then reset the flag.
 * Spawning and breeding set the starting age through PrehistoricGroupData, and a nested
 * AnimationLogic adds sleep and sit poses.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoHurtByTargetGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoOwnerHurtByTargetGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoOwnerHurtTargetGoal;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationCategory;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationInfo;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationLogic;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.OrderType;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricFlying;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.github.teamfossilsarcheology.fossil.sounds.ModSounds;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.ai.AddonProcreate;
import com.raltavex.entity.sleep.AddonSleep;
import com.raltavex.item.PassengerPigeonEnvelopeMenu;

import java.util.Locale;
import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.NetworkHooks;

import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class PassengerPigeon extends PrehistoricFlying {
    public static final String DATA_KEY = "passenger_pigeon";

    /**
     * One logic instance per pigeon, handed out by getAnimationLogic, so the nested predicate
     * always reads this entity's sleep and sit state.
     */
    private final PassengerPigeonAnimationLogic animationLogic = new PassengerPigeonAnimationLogic(this);
    /**
     * Boolean data slot registered on this class; it starts false in m_8097_, and hasEnvelope
     * reads it, so the texture path and the interaction branches follow this flag rather than the
     * contents of the item list.
     */
    private static final EntityDataAccessor<Boolean> ENVELOPE = SynchedEntityData.m_135353_(PassengerPigeon.class, EntityDataSerializers.f_135035_);
    /**
     * Fixed at nine slots, each starting as ItemStack.f_41583_ and reset to it after removal; this
     * size bounds both the menu copy loop and the NBT load loop.
     */
    private final NonNullList<ItemStack> envelopeItems = NonNullList.m_122780_(9, ItemStack.f_41583_);

    public PassengerPigeon(EntityType<? extends PassengerPigeon> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The default is added after super, so a new pigeon starts without an envelope.
        this.f_19804_.m_135372_(ENVELOPE, false);
    }

    public boolean hasEnvelope() {
        return this.f_19804_.m_135370_(ENVELOPE);
    }

    public void setHasEnvelope(boolean hasEnvelope) {
        this.f_19804_.m_135381_(ENVELOPE, hasEnvelope);
    }

    /**
     * Returns the stored stack itself, not a copy, so a caller that changes it changes the
     * pigeon's contents.
     */
    public ItemStack getEnvelopeItem(int slot) {
        return this.envelopeItems.get(slot);
    }

    /**
     * Replaces one slot in place with no range check of its own, so slot must be 0 to 8.
     */
    public void setEnvelopeItem(int slot, ItemStack stack) {
        this.envelopeItems.set(slot, stack);
    }

    /**
     * Fills a fresh nine-slot SimpleContainer with copies of the stored stacks, so edits made in
     * the menu do not touch envelopeItems directly; PassengerPigeonEnvelopeMenu receives both that
     * container and this pigeon, and the extra buffer carries this entity's m_19879_ value.
     */
    public void openEnvelopeMenu(ServerPlayer player) {
        SimpleContainer menuInventory = new SimpleContainer(9);
        for (int slot = 0; slot < 9; slot++) {
            menuInventory.m_6836_(slot, this.envelopeItems.get(slot).m_41777_());
        }
        NetworkHooks.openScreen(player, new SimpleMenuProvider((id, inventory, menuPlayer) -> new PassengerPigeonEnvelopeMenu(id, inventory, menuInventory, this), this.m_5446_()), buffer -> buffer.writeInt(this.m_19879_()));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Three targeting goals are added at priorities 1 to 3 on top of the parent's goals, in
        // the order owner-hurt-by, owner-hurt, then hurt-by.
        this.f_21346_.m_25352_(1, new DinoOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new DinoOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new DinoHurtByTargetGoal(this));
    }

    @Override
    public PrehistoricEntityInfo info() {
        // Shares the CONFUCIUSORNIS info entry, while data() looks up its own DATA_KEY entry.
        return PrehistoricEntityInfo.CONFUCIUSORNIS;
    }

    @Override
    public EntityDataLoader.Data data() {
        return EntityDataLoader.INSTANCE.getData(DATA_KEY);
    }

    @Override
    public Item getOrderItem() {
        return Items.f_42398_;
    }

    /**
     * Drops one new envelope item, then every non-empty stored stack, and only then clears all
     * nine slots and lowers the flag. Because the slots are emptied, a second call drops just
     * another envelope and no contents.
     */
    private void removeEnvelope() {
        this.m_19983_(new ItemStack(RaltavexMod.ENVELOPE.get()));
        for (ItemStack stack : this.envelopeItems) {
            if (!stack.m_41619_()) {
                this.m_19983_(stack);
            }
        }
        this.envelopeItems.replaceAll(stack -> ItemStack.f_41583_);
        this.setHasEnvelope(false);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // This test must come before the menu branch, which would otherwise catch Items.f_42574_
        // too; it removes the envelope, plays a sound and costs the held stack one point of
        // damage.
        if (this.hasEnvelope() && player.m_21120_(hand).m_150930_(Items.f_42574_)) {
            if (!this.m_9236_().f_46443_) {
                this.removeEnvelope();
                this.m_5496_(SoundEvents.f_12344_, 1f, 1f);
                player.m_21120_(hand).m_41622_(1, player, user -> user.m_21190_(hand));
            }
            // Both sides return m_19078_ of the same flag that gated the work, so this branch
            // never falls through to super.
            return InteractionResult.m_19078_((this.m_9236_()).f_46443_);
        }
        // With an envelope on, any held item other than the whip opens the menu, including an
        // empty hand, since m_150930_ matches no item there; the whip is left out so orders can
        // still be changed.
        if (this.hasEnvelope() && !player.m_21120_(hand).m_150930_(ModItems.WHIP.get())) {
            if (!this.m_9236_().f_46443_ && player instanceof ServerPlayer serverPlayer) {
                this.openEnvelopeMenu(serverPlayer);
            }
            return InteractionResult.m_19078_((this.m_9236_()).f_46443_);
        }
        // The order changes only when m_21830_(player) is true and f_46443_ is false; anyone else
        // holding the whip still gets this branch's result and never reaches super.
        if (player.m_21120_(hand).m_150930_(ModItems.WHIP.get())) {
            if (this.m_21830_(player) && !this.m_9236_().f_46443_) {
                m_21573_().m_26573_();
                OrderType[] types = OrderType.values();
                // Steps to the next OrderType and wraps around: with n values, the last ordinal
                // n-1 becomes (n-1+1) % n = 0.
                OrderType newOrder = types[(this.getCurrentOrder().ordinal() + 1) % types.length];
                this.setCurrentOrder(newOrder);
                // The key is entity.raltavex.order. plus the enum name in lower case; Locale.ROOT
                // keeps that key the same whatever the server's default locale is.
                player.m_5661_(Component.m_237110_("entity.raltavex.order." + newOrder.name().toLowerCase(Locale.ROOT), this.m_5446_()), true);
            }
            return InteractionResult.m_19078_((this.m_9236_()).f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // After the parent's tick, startTakeOff is called on every tick in which m_20069_() is
        // true and m_29443_() is false.
        if (m_20069_() && !m_29443_()) {
            startTakeOff();
        }
    }

    @Override
    public boolean hasTakeOffAnimation() {
        return false;
    }

    /**
     * hasTakeOffAnimation answers false, and this still returns a FLY clip for any caller that
     * asks for one.
     */
    @Override
    public AnimationInfo nextTakeOffAnimation() {
        return getAnimation(AnimationCategory.FLY);
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.CONFUCIUSORNIS_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.CONFUCIUSORNIS_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.CONFUCIUSORNIS_DEATH.get();
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag spawnTag) {
        // Any PrehistoricGroupData passed in is kept as it is. Otherwise the age is 0 when the
        // spawn tag has passenger_pigeon_baby set, and data().adultAgeDays() when it does not; a
        // null spawnTag counts as not a baby.
        if (!(spawnData instanceof PrehistoricGroupData)) {
            boolean baby = spawnTag != null && spawnTag.m_128471_(DATA_KEY + "_baby");
            spawnData = new PrehistoricGroupData(baby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, reason, spawnData, spawnTag);
    }

    @Override
    public void procreate(Prehistoric parent2) {
        // Males use the parent's procreate; every other gender value goes through
        // AddonProcreate.liveBirth with the passenger pigeon type.
        if (this.getGender() == Gender.MALE) {
            super.procreate(parent2);
        } else {
            AddonProcreate.liveBirth(this, RaltavexMod.PASSENGER_PIGEON.get());
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // Returns null when the partner is not Prehistoric or when m_20615_ yields nothing; the
        // cast relies on this entity's own type creating PassengerPigeon instances.
        if (!(otherParent instanceof Prehistoric)) {
            return null;
        }
        PassengerPigeon baby = (PassengerPigeon) this.m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }
        // Supplying PrehistoricGroupData(0) skips the tag branch in m_6518_, so the offspring
        // starts at age 0, and grow(0) is applied after that.
        baby.m_6518_(level, level.m_6436_(this.m_20183_()), MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    @Override
    public void refreshTexturePath() {
        // The path is built only when f_46443_ is true; otherwise textureLocation is left
        // unchanged.
        if (!this.m_9236_().f_46443_) {
            return;
        }
        // Any gender other than MALE counts as female. For example, a female with an envelope gets
        // textures/entity/passenger_pigeon/passenger_pigeon_female_envelop.png in FossilMod's
        // namespace.
        String gender = (this.getGender() == Gender.MALE) ? "male" : "female";
        this.textureLocation = FossilMod.location("textures/entity/passenger_pigeon/passenger_pigeon_" + gender + (this.hasEnvelope() ? "_envelop" : "") + ".png");
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        // All nine stacks are written, empty ones included, so each list index matches its slot
        // when read back.
        super.m_7380_(nbt);
        nbt.m_128379_("Envelope", this.hasEnvelope());
        ListTag savedEnvelope = new ListTag();
        for (ItemStack stack : this.envelopeItems) {
            savedEnvelope.add(stack.m_41739_(new CompoundTag()));
        }
        nbt.m_128365_("EnvelopeItems", savedEnvelope);
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        this.setHasEnvelope(nbt.m_128471_("Envelope"));
        // Reads the list as compound entries (NBT type 10) and copies at most nine of them. Slots
        // with no saved entry keep their current stack and extra entries are ignored; for example,
        // a saved list of 4 fills slots 0 to 3 only.
        ListTag savedEnvelope = nbt.m_128437_("EnvelopeItems", 10);
        for (int index = 0; index < savedEnvelope.size() && index < this.envelopeItems.size(); index++) {
            this.envelopeItems.set(index, ItemStack.m_41712_(savedEnvelope.m_128728_(index)));
        }
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        // After the parent's drops, a pigeon with an envelope also spills the envelope item and
        // its contents, but only where f_46443_ is false.
        super.m_7472_(source, looting, recentlyHit);
        if (this.hasEnvelope() && !this.m_9236_().f_46443_) {
            this.removeEnvelope();
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Uses the shared flying attribute set unchanged.
        return PrehistoricFlying.createAttributes();
    }

    @Override
    public AnimationLogic<Prehistoric> getAnimationLogic() {
        return this.animationLogic;
    }

    /**
     * Plays the sleep animation while asleep and the sit animation while sitting, at
     * animation speed 1.0. Every other state defers to the standard flying logic.
     */
    private static final class PassengerPigeonAnimationLogic extends AnimationLogic<Prehistoric> {
        private PassengerPigeonAnimationLogic(Prehistoric entity) {
            super(entity);
        }

        @Override
        public PlayState flyingPredicate(AnimationState<PrehistoricFlying> event) {
            // A blocked logic stops the controller before any other check is made.
            if (this.isBlocked()) {
                return PlayState.STOP;
            }
            AnimationController<?> controller = event.getController();
            // Whatever tryNextAnimation or tryForcedAnimation takes over keeps playing and
            // bypasses the sleep and sit checks below.
            if (this.tryNextAnimation(event, controller)) {
                return PlayState.CONTINUE;
            }
            Optional<ActiveAnimationInfo> prev = this.getActiveAnimation(controller.getName());
            if (prev.isPresent() && this.tryForcedAnimation(event, prev.get())) {
                return PlayState.CONTINUE;
            }
            // Sleep is checked before sitting, so a pigeon that is both asleep and sitting shows
            // SLEEP.
            if (AddonSleep.isAsleep(this.entity)) {
                this.addActiveAnimation(controller.getName(), AnimationCategory.SLEEP);
            } else if (this.entity.sitSystem.isSitting()) {
                this.addActiveAnimation(controller.getName(), AnimationCategory.SIT);
            } else {
                // Only this branch hands control back to the parent; the sleep and sit branches
                // fall through to apply speed 1.0 and the chosen clip.
                return super.flyingPredicate(event);
            }
            this.setAnimationSpeed(controller, 1.0, event.getAnimationTick());
            // Uses the chosen entry's transition length and clip, looping or playing once
            // according to its loop flag.
            this.getActiveAnimation(controller.getName()).ifPresent(info -> {
                controller.transitionLength(info.transitionLength());
                controller.setAnimation(RawAnimation.begin().then(info.animationName(), info.loop() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
            });
            return PlayState.CONTINUE;
        }
    }
}
