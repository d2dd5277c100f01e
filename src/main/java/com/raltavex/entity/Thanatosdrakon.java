/*
 * A flying prehistoric creature on PrehistoricFlying that uses the QUETZALCOATLUS entity info and
 * pteranodon sounds, with tuning from the data entry under DATA_KEY. Whip handling, spawn-age
 * set-up, egg laying by females and offspring creation follow the same steps as in
 * Thalassodromeus, here with ThanatosdrakonEgg. Passengers are placed 1.2 above its position.
 * Players are turned away both in m_20348_ and after the parent interaction.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoHurtByTargetGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoOwnerHurtByTargetGoal;
import com.github.teamfossilsarcheology.fossil.entity.ai.DinoOwnerHurtTargetGoal;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationInfo;
import com.github.teamfossilsarcheology.fossil.entity.data.EntityDataLoader;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.OrderType;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricFlying;
import com.github.teamfossilsarcheology.fossil.item.ModItems;
import com.github.teamfossilsarcheology.fossil.sounds.ModSounds;
import com.github.teamfossilsarcheology.fossil.util.Gender;
import com.raltavex.RaltavexMod;

import java.util.Locale;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Thanatosdrakon extends PrehistoricFlying {

    /**
     * Key that data() passes to EntityDataLoader for this creature's entry.
     */
    public static final String DATA_KEY = "thanatosdrakon";

    public Thanatosdrakon(EntityType<? extends Thanatosdrakon> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Added after the parent's goals with the numbers 1 to 3, owner-related targeting ranking
        // first.
        this.f_21346_.m_25352_(1, new DinoOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new DinoOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new DinoHurtByTargetGoal(this));
    }

    public EntityDimensions m_6972_(Pose pose) {
        // Only FALL_FLYING changes, through m_20390_ with 1.8 and 0.2; all other poses use the
        // parent's size.
        if (pose == Pose.FALL_FLYING) {
            return super.m_6972_(pose).m_20390_(1.8F, 0.2F);
        }
        return super.m_6972_(pose);
    }

    public double m_6048_() {
        // Returns a fixed 0.0 instead of the parent's value; m_19956_ below sets the rider height
        // on its own.
        return 0.0;
    }

    @Override
    public void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        // The rider is always set 1.2 above this entity's position at the same X and Z, and the
        // given move function is never called.
        double riderY = this.m_20186_() + 1.2;
        passenger.m_6034_(this.m_20185_(), riderY, this.m_20189_());
    }

    public PrehistoricEntityInfo info() {
        // Borrows the quetzalcoatlus entity info, while stats come from this class's own data key.
        return PrehistoricEntityInfo.QUETZALCOATLUS;
    }

    public EntityDataLoader.Data data() {
        return EntityDataLoader.INSTANCE.getData(DATA_KEY);
    }

    public Item getOrderItem() {
        return Items.f_42412_;
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // A whip ends the interaction here for every player; only the owner, with the f_46443_
        // flag false, moves to the next order.
        if (player.m_21120_(hand).m_150930_(ModItems.WHIP.get())) {
            if (this.m_21830_(player) && !this.m_9236_().f_46443_) {
                this.m_21573_().m_26573_();
                var orders = OrderType.values();
                // Wraps around: the constant after the last OrderType is the one at index 0.
                var nextOrder = orders[(this.getCurrentOrder().ordinal() + 1) % orders.length];
                this.setCurrentOrder(nextOrder);
                // Locale.ROOT keeps the lowercased key such as entity.raltavex.order.some_order
                // the same in every default locale.
                player.m_5661_(Component.m_237110_("entity.raltavex.order." + nextOrder.name().toLowerCase(Locale.ROOT), this.m_5446_()), true);
            }

            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        // For other items the parent handles the interaction first. If that leaves the player's
        // m_20202_ pointing at this entity, m_8127_ is called on the player at once, while the
        // parent's result is still returned.
        InteractionResult result = super.m_6071_(player, hand);
        if (player.m_20202_() == this) {
            player.m_8127_();
        }
        return result;
    }

    @Override
    public void m_20348_(Entity passenger) {
        // Any Player passenger is sent to m_8127_ and never reaches the parent's m_20348_; other
        // entities are passed on as usual.
        if (passenger instanceof Player) {
            passenger.m_8127_();
            return;
        }
        super.m_20348_(passenger);
    }

    public void m_8119_() {
        super.m_8119_();
        // Unlike Thalassodromeus, this sets the flying state directly instead of requesting a
        // take-off, whenever m_20069_ holds and m_29443_ does not.
        if (this.m_20069_() && !this.m_29443_()) {
            this.setFlying(true);
        }
    }

    public boolean hasTakeOffAnimation() {
        return false;
    }

    public AnimationInfo nextTakeOffAnimation() {
        // Reuses the walk animation as the take-off animation, since hasTakeOffAnimation reports
        // none.
        return this.getAllAnimations().get("walk");
    }

    protected SoundEvent m_7515_() {
        return ModSounds.PTERANODON_AMBIENT.get();
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.PTERANODON_HURT.get();
    }

    protected SoundEvent m_5592_() {
        return ModSounds.PTERANODON_DEATH.get();
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
        if (!(groupData instanceof Prehistoric.PrehistoricGroupData)) {
            // A null tag means adult. The thanatosdrakon_baby flag gives age 0; otherwise the age
            // is the data's adultAgeDays. Group data already of type PrehistoricGroupData is left
            // untouched.
            boolean baby = (tag != null) && tag.m_128471_("thanatosdrakon_baby");
            groupData = new Prehistoric.PrehistoricGroupData((baby ? 0 : this.data().adultAgeDays()));
        }

        return super.m_6518_(level, difficulty, spawnType, groupData, tag);
    }

    public void procreate(Prehistoric partner) {
        // Males use the parent procreate; females lay a ThanatosdrakonEgg instead.
        if (this.getGender() == Gender.MALE) {
            super.procreate(partner);
            return;
        }

        // Called with null on both sides of the level flag, before the side check below.
        this.m_6710_(null);

        // The egg is only spawned when the level flag is false and the level is a ServerLevel.
        if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel serverLevel) {
            this.m_5496_(ModSounds.MUSIC_MATING.get(), 1.0F, 1.0F);

            ThanatosdrakonEgg egg = new ThanatosdrakonEgg(RaltavexMod.THANATOSDRAKON_EGG_ENTITY.get(), serverLevel);
            // The egg starts at the mother's position with her f_20883_ angle as yaw.
            egg.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.f_20883_, 0.0F);
            serverLevel.m_7967_(egg);

            // Eight particles at 0.8 of the mother's height, spread 0.6, 0.3 and 0.6, speed 0.
            serverLevel.m_8767_(ParticleTypes.f_123750_, this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.8, this.m_20189_(), 8, 0.6, 0.3, 0.6, 0.0);
        }
    }

    public void refreshTexturePath() {
        // Only updates when f_46443_ is true.
        if (!this.m_9236_().f_46443_) {
            return;
        }

        String gender = (this.getGender() == Gender.MALE) ? "male" : "female";
        // The path depends on gender alone, with no sleep variant: a male gives
        // textures/entity/thanatosdrakon/thanatosdrakon_male.png in the FossilMod namespace.
        this.textureLocation = FossilMod.location("textures/entity/thanatosdrakon/thanatosdrakon_" + gender + ".png");
    }

    protected boolean hasTeenTexture() {
        return false;
    }

    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // No offspring for a partner that is not a Prehistoric.
        if (!(otherParent instanceof Prehistoric)) {
            return null;
        }

        // The cast assumes this entity's type creates Thanatosdrakon instances; a null from
        // creation returns null.
        Thanatosdrakon baby = (Thanatosdrakon) this.m_6095_().m_20615_(level);
        if (baby == null) {
            return null;
        }

        // The child gets age-0 group data under BREEDING, and grow(0) sets that age.
        baby.m_6518_(level, level.m_6436_(this.m_20183_()), MobSpawnType.BREEDING, new Prehistoric.PrehistoricGroupData(0), null);
        baby.grow(0);

        return baby;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Uses the PrehistoricFlying attribute builder with no additions.
        return PrehistoricFlying.createAttributes();
    }
}
