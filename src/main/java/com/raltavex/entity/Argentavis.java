/*
 * Defines a flying prehistoric bird on PrehistoricFlying. While idle on the ground it plays a call
 * animation at random intervals. Its owner can cycle its orders with a whip. It starts a take-off
 * when m_20069_ holds. Females lay an ArgentavisEgg entity instead of using the base procreate.
 * The only state it adds is callCooldown, counted down in the m_8107_ override. The call is
 * triggered only when Movement/Idle has no active animation, so it never replaces one already
 * running. A player who ends up as a passenger is dismounted, and any other passenger sits at a
 * fixed height above the body.
 */
package com.raltavex.entity;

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

import net.minecraft.core.BlockPos;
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

import org.jetbrains.annotations.Nullable;

public class Argentavis extends PrehistoricFlying {

    public static final String DATA_KEY = "argentavis";
    /**
     * Counts down on the server only. It starts between 60 and 259, and each time it reaches zero
     * it is reset to a value between 120 and 360.
     */
    private int callCooldown;

    public Argentavis(EntityType<? extends Argentavis> entityType, Level level) {
        super(entityType, level);
        this.callCooldown = 60 + this.f_19796_.m_188503_(200);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_9236_().f_46443_) return;
        // Because of the pre-decrement, a value of 1 reaches 0 and falls through. The reset comes
        // before the checks below, so a failed check still waits a whole new interval.
        if (--callCooldown > 0) return;
        callCooldown = 120 + this.f_19796_.m_188503_(241);
        // A call needs m_20096_ true, m_29443_ false, no sitting, and the m_165925_ velocity value
        // below 0.01.
        if (!m_20096_() || m_29443_() || sitSystem.isSitting()
                || m_20184_().m_165925_() >= 0.01) return;
        var activeAnimations = getAnimationLogic().getActiveAnimation("Movement/Idle");
        if (activeAnimations.isEmpty()) {
            playCallAnimation();
        }
    }

    private void playCallAnimation() {
        var holderMap = getAnimations();
        // Returns quietly when the loaded animation map has no call category, so a model without a
        // call animation never triggers one.
        if (holderMap == null || !holderMap.containsKey(RaltavexMod.CALL_CATEGORY)) {
            return;
        }
        var callAnimation = getAnimation(RaltavexMod.CALL_CATEGORY);
        if (callAnimation != null) {
            // The call is triggered on the same Movement/Idle controller whose empty state was
            // checked in m_8107_.
            getAnimationLogic().triggerAnimation("Movement/Idle", callAnimation, RaltavexMod.CALL_CATEGORY);
        }
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Added after the parent's goals, with the owner-hurt-by goal at priority 1, the
        // owner-hurt goal at 2 and the hurt-by goal at 3.
        f_21346_.m_25352_(1, new DinoOwnerHurtByTargetGoal(this));
        f_21346_.m_25352_(2, new DinoOwnerHurtTargetGoal(this));
        f_21346_.m_25352_(3, new DinoHurtByTargetGoal(this));
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // For FALL_FLYING, the parent dimensions are passed through m_20390_ with 1.8 and 0.2;
        // every other pose keeps the parent's dimensions.
        return pose == Pose.FALL_FLYING ? super.m_6972_(pose).m_20390_(1.8f, 0.2f) : super.m_6972_(pose);
    }

    @Override
    public PrehistoricEntityInfo info() {
        return PrehistoricEntityInfo.PTERANODON;
    }

    @Override
    public EntityDataLoader.Data data() {
        return EntityDataLoader.INSTANCE.getData(DATA_KEY);
    }

    @Override
    public Item getOrderItem() {
        return Items.f_42412_;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        var itemStack = player.m_21120_(hand);
        // A whip is consumed on both sides. Only the owner on the server stops navigation and
        // advances the order. The ordinal wraps, so the last OrderType goes back to the first. The
        // translation key uses Locale.ROOT so it does not depend on the system locale.
        if (itemStack.m_150930_(ModItems.WHIP.get())) {
            if (m_21830_(player) && !m_9236_().f_46443_) {
                m_21573_().m_26573_();
                var types = OrderType.values();
                var type = types[(getCurrentOrder().ordinal() + 1) % types.length];
                setCurrentOrder(type);
                player.m_5661_(Component.m_237110_(
                                "entity.raltavex.order." + type.name().toLowerCase(Locale.ROOT),
                                m_5446_()),
                        true);
            }
            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }
        InteractionResult superResult = super.m_6071_(player, hand);
        // Any player left riding this entity after the base interaction is dismounted at once.
        if (player.m_20202_() == this) player.m_8127_();
        return superResult;
    }

    @Override
    public double m_6048_() {
        // Zero here because the passenger-position override below sets the height directly.
        return 0;
    }

    @Override
    public void m_19956_(Entity passenger, MoveFunction callback) {
        // Puts the passenger 0.8 above this entity's y, at the same x and z, without using the
        // callback.
        double headY = this.m_20186_() + 0.8;
        passenger.m_6034_(this.m_20185_(), headY, this.m_20189_());
    }

    @Override
    public void m_20348_(Entity entity) {
        // Players are pushed off instead of being added, while other entities go through the
        // parent.
        if (entity instanceof Player) {
            entity.m_8127_();
            return;
        }
        super.m_20348_(entity);
    }

    @Override
    public float getGenderedScale() {
        // Males scale by 1.1, and every other gender uses the base scale.
        if (getGender() == Gender.MALE) return 1.1f;
        return super.getGenderedScale();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // A take-off starts only when m_20069_ is true and m_29443_ is false.
        if (!this.m_20069_() || this.m_29443_()) return;
        startTakeOff();
    }

    @Override
    public void onReachAirTarget(BlockPos targetPos) {
    }

    @Override
    public boolean hasTakeOffAnimation() {
        return false;
    }

    @Override
    public AnimationInfo nextTakeOffAnimation() {
        return getAnimation("animation.argentavis.walk");
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.PTERANODON_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return ModSounds.PTERANODON_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.PTERANODON_DEATH.get();
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnReason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Same rule as the other spawn override: age 0 when argentavis_baby is true in the tag,
        // otherwise adultAgeDays from the data entry.
        if (!(spawnData instanceof PrehistoricGroupData)) {
            boolean isBaby = dataTag != null && dataTag.m_128471_("argentavis_baby");
            spawnData = new PrehistoricGroupData(isBaby ? 0 : data().adultAgeDays());
        }
        return super.m_6518_(level, difficulty, spawnReason, spawnData, dataTag);
    }

    @Override
    public void procreate(Prehistoric otherParent) {
        if (getGender() == Gender.MALE) {
            super.procreate(otherParent);
            return;
        }

        // Females drop their target and lay an egg instead of giving birth.
        this.m_6710_(null);

        // Stops on the client, and the pattern match then supplies the ServerLevel needed to spawn
        // the egg.
        if (m_9236_().f_46443_) return;
        if (!(m_9236_() instanceof ServerLevel serverLevel)) return;

        m_5496_(ModSounds.MUSIC_MATING.get(), 1.0F, 1.0F);

        ArgentavisEgg egg = new ArgentavisEgg(RaltavexMod.ARGENTAVIS_EGG_ENTITY.get(), serverLevel);
        // The egg takes the mother's position and uses f_20883_ as its yaw.
        egg.m_7678_(m_20185_(), m_20186_(), m_20189_(), this.f_20883_, 0.0f);
        serverLevel.m_7967_(egg);

        // Sends 8 particles at 0.8 of the mother's height, spread by 0.6, 0.3 and 0.6 with zero
        // speed.
        serverLevel.m_8767_(ParticleTypes.f_123750_, m_20185_(), m_20186_() + m_20206_() * 0.8, m_20189_(), 8, 0.6, 0.3, 0.6, 0.0);
    }

    @Override
    public void refreshTexturePath() {
        if (!m_9236_().f_46443_) return;
        String location = getGender() == Gender.MALE ? "male" : "female";
        // Resolves under the raltavex namespace, with no sleep or teen variant.
        textureLocation = new ResourceLocation("raltavex", "textures/entity/argentavis/argentavis_" + location + ".png");
    }

    @Override
    protected boolean hasTeenTexture() {
        return false;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        if (!(otherParent instanceof Prehistoric)) return null;
        var baby = (Argentavis) m_6095_().m_20615_(level);
        if (baby == null) return null;

        // Explicit PrehistoricGroupData(0) bypasses the baby-tag lookup, so bred chicks start at
        // age 0.
        baby.m_6518_(level, level.m_6436_(m_20183_()), MobSpawnType.BREEDING, new PrehistoricGroupData(0), null);
        baby.grow(0);
        return baby;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PrehistoricFlying.createAttributes();
    }
}
