/*
 * Places a decorative Corythosaurus skeleton that players can resize, turn and pick up, and that
 * turns into a BIO_FOSSIL item when unsupported or hit. Two synced integers carry its state:
 * VARIANT, kept to 0 or 1, and GROWTH, kept between 0 and MAX_GROWTH. getDisplayScale turns GROWTH
 * into the size used by m_6972_, and m_7350_ calls m_6210_ when GROWTH changes, so both writers of
 * GROWTH, interaction and m_7378_, resize the entity. Movement requests through m_6478_ are
 * ignored.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.item.ModItems;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CorythosaurusSkeletonDisplay extends Entity implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    private static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(CorythosaurusSkeletonDisplay.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GROWTH = SynchedEntityData.m_135353_(CorythosaurusSkeletonDisplay.class, EntityDataSerializers.f_135028_);
    /**
     * GROWTH steps from 0 to MAX_GROWTH map linearly onto MIN_SCALE to MAX_SCALE.
     */
    private static final int MAX_GROWTH = 12;
    private static final float MIN_SCALE = 0.35f;
    private static final float MAX_SCALE = 2.0f;

    public CorythosaurusSkeletonDisplay(EntityType<? extends CorythosaurusSkeletonDisplay> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public EntityDimensions m_6972_(Pose pose) {
        // The base box of 1.2 by 0.7 is adjusted through m_20388_ by the current display scale, so
        // the box follows GROWTH.
        return EntityDimensions.m_20395_(1.2f, 0.7f).m_20388_(getDisplayScale());
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(VARIANT, 0);
        this.f_19804_.m_135372_(GROWTH, 0);
    }

    public float getDisplayScale() {
        // The integer growth is cast to float before dividing so the fraction is not truncated:
        // growth 6 gives 0.5 and a scale of 0.35 + 0.5 × 1.65 = 1.175, growth 12 gives 2.0.
        final float progress = (float) (int) this.f_19804_.m_135370_(GROWTH) / MAX_GROWTH;
        return MIN_SCALE + progress * (MAX_SCALE - MIN_SCALE);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        // Only GROWTH feeds m_6972_, so only its changes trigger m_6210_; VARIANT changes do not.
        if (GROWTH.equals(key)) {
            m_6210_();
        }
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(VARIANT);
    }

    public void setVariant(int variant) {
        // floorMod keeps the variant at 0 or 1 even for negative input: 3 and −1 both become 1, 2
        // becomes 0.
        this.f_19804_.m_135381_(VARIANT, Math.floorMod(variant, 2));
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        setVariant(compound.m_128451_("Variant"));
        // Saved growth is clamped before it reaches the synced data, so a stored 20 loads as 12
        // and −3 as 0.
        this.f_19804_.m_135381_(GROWTH, Math.max(0, Math.min(MAX_GROWTH, compound.m_128451_("Growth"))));
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
        compound.m_128405_("Variant", getVariant());
        compound.m_128405_("Growth", (int) this.f_19804_.m_135370_(GROWTH));
    }

    @Override
    public void m_8119_() {
        // The support check runs after the inherited tick and only while f_46443_ is false.
        super.m_8119_();
        // Drop as an item once the supporting block is gone
        if (!m_9236_().f_46443_ && !this.onGroundSurface()) {
            m_19998_(ModItems.BIO_FOSSIL.get());
            m_146870_();
        }
    }

    private boolean onGroundSurface() {
        // Tests the block one below the entity's block position, asking m_60783_ about its UP
        // face.
        return this.m_9236_().m_8055_(this.m_20183_().m_7495_()).m_60783_(this.m_9236_(), this.m_20183_().m_7495_(), Direction.UP);
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Only main-hand interactions are handled; the off hand returns PASS.
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }
        final ItemStack held = player.m_21120_(hand);
        // The f_42500_ check precedes the sneak check, so that item grows the skeleton by one step
        // whether sneaking or not, until MAX_GROWTH, where it returns PASS; one item is used up
        // unless f_35937_ is set. Only the side with f_46443_ false changes state, and m_19078_
        // picks the result from that flag.
        if (held.m_150930_(Items.f_42500_)) {
            if (this.f_19804_.m_135370_(GROWTH) >= MAX_GROWTH) {
                return InteractionResult.PASS;
            }
            if (!this.m_9236_().f_46443_) {
                this.f_19804_.m_135381_(GROWTH, this.f_19804_.m_135370_(GROWTH) + 1);
                if (!player.m_150110_().f_35937_) {
                    held.m_41774_(1);
                }
                this.m_5496_(SoundEvents.f_11711_, 0.8f, 1.0f);
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        // Without sneaking, the skeleton turns to the player's m_146908_, which is also copied
        // into f_19859_.
        if (!player.m_6144_()) {
            if (!this.m_9236_().f_46443_) {
                this.m_146922_(player.m_146908_());
                this.f_19859_ = player.m_146908_();
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        // Sneaking with any other item removes the skeleton, putting a BIO_FOSSIL into the
        // inventory or, if m_36054_ refuses it, dropping it through m_19983_.
        if (!this.m_9236_().f_46443_) {
            ItemStack fossil = new ItemStack(ModItems.BIO_FOSSIL.get());
            if (!player.m_150109_().m_36054_(fossil)) {
                this.m_19983_(fossil);
            }
            this.m_5496_(SoundEvents.f_12019_, 0.2f, 1.0f);
            this.m_146870_();
        }
        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any source and amount, even 0, breaks the skeleton into a BIO_FOSSIL while f_46443_ is
        // false and m_6084_() holds; true is returned on both sides.
        if (!m_9236_().f_46443_ && m_6084_()) {
            m_19998_(ModItems.BIO_FOSSIL.get());
            m_146870_();
        }
        return true;
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_5829_() {
        return false;
    }

    @Override
    public void m_6478_(MoverType type, Vec3 movement) {
    }

    @Override
    public ItemStack m_142340_() {
        return new ItemStack(ModItems.BIO_FOSSIL.get());
    }

    @Override
    public boolean m_6051_() {
        return false;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The handler returns STOP every time, so this controller plays no animation.
        controllers.add(new AnimationController<>(this, "cory_skeleton", 0, state -> PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public boolean m_6783_(double distance) {
        // Returns true for values below 4096.0 and false from 4096.0 upward.
        return distance < 4096.0;
    }
}
