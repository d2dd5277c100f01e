/*
 * Keeps a standalone display entity whose size and facing players change by hand. A synced GROWTH
 * counter from 0 to MAX_GROWTH feeds getDisplayScale, which sizes the box in m_6972_. m_7350_
 * calls m_6210_ whenever GROWTH changes, so the new size is applied. VARIANT and GROWTH are
 * registered in m_8097_ and are saved to and loaded from NBT under "Variant" and "Growth". The
 * ground check in m_8119_, m_6469_ and the sneaking branch of m_6096_ each hand out one BIO_FOSSIL
 * before m_146870_, and the empty m_6478_ keeps the display in place.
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

/**
 * Decorative kronosaurus skeleton. It grows when fed, turns to face the
 * player on right-click and drops a bio fossil when broken, picked up while
 * sneaking or left without solid ground beneath it.
 */
public class KronosaurusSkeletonDisplay extends Entity implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * After setVariant's floorMod, VARIANT is always 0 or 1, and m_7378_ also loads it through
     * setVariant.
     */
    private static final EntityDataAccessor<Integer> VARIANT =
            SynchedEntityData.m_135353_(KronosaurusSkeletonDisplay.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GROWTH =
            SynchedEntityData.m_135353_(KronosaurusSkeletonDisplay.class, EntityDataSerializers.f_135028_);
    /**
     * MAX_GROWTH feedings take the scale from MIN_SCALE to MAX_SCALE, and each feeding adds (2.0 -
     * 0.35) / 12 = 0.1375.
     */
    private static final int MAX_GROWTH = 12;
    private static final float MIN_SCALE = 0.35F;
    private static final float MAX_SCALE = 2.0F;

    public KronosaurusSkeletonDisplay(EntityType<? extends KronosaurusSkeletonDisplay> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // The 1 by 0.6 base is passed through m_20388_ with the current scale. m_7350_ is what
        // makes a GROWTH change reach this method again.
        return EntityDimensions.m_20395_(1F, 0.6F).m_20388_(getDisplayScale());
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Uses Forge's spawning packet, which lets a custom entity type like this one be created
        // on clients.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        // Both values start at 0, so a new display is variant 0 at MIN_SCALE until NBT or feeding
        // changes it.
        this.f_19804_.m_135372_(VARIANT, 0);
        this.f_19804_.m_135372_(GROWTH, 0);
    }

    public float getDisplayScale() {
        int growth = this.f_19804_.m_135370_(GROWTH);
        // The multiply happens in float before dividing by 12; at growth 6 this gives 0.35 + 1.65
        // * 6 / 12 = 1.175. The clamp in m_7378_ and the MAX_GROWTH check in m_6096_ keep growth
        // within 0 to 12.
        return MIN_SCALE + (MAX_SCALE - MIN_SCALE) * growth / MAX_GROWTH;
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        if (GROWTH.equals(key)) {
            // Scale changed; refresh the hitbox.
            this.m_6210_();
        }
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(VARIANT);
    }

    public void setVariant(int variant) {
        // floorMod keeps negative values in range as well, so 3 becomes 1 and -1 becomes 1.
        this.f_19804_.m_135381_(VARIANT, Math.floorMod(variant, 2));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.setVariant(tag.m_128451_("Variant"));
        // Clamped to 0 through MAX_GROWTH, so a stored 20 loads as 12 and -3 loads as 0.
        this.f_19804_.m_135381_(GROWTH, Math.max(0, Math.min(MAX_GROWTH, tag.m_128451_("Growth"))));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Variant", this.getVariant());
        tag.m_128405_("Growth", this.f_19804_.m_135370_(GROWTH));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs after super.m_8119_ and only when f_46443_ is false. Failing the ground test drops
        // one BIO_FOSSIL through m_19998_ and removes the display.
        if (!this.m_9236_().f_46443_ && !this.onGroundSurface()) {
            this.m_19998_(ModItems.BIO_FOSSIL.get());
            this.m_146870_();
        }
    }

    private boolean onGroundSurface() {
        // Fetches the block state at m_20183_().m_7495_() and tests it with m_60783_ against
        // Direction.UP, passing the same position again.
        return this.m_9236_().m_8055_(this.m_20183_().m_7495_())
                .m_60783_(this.m_9236_(), this.m_20183_().m_7495_(), Direction.UP);
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Only main-hand calls are handled, so a click that also reports the off hand is not
        // processed twice.
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }
        ItemStack held = player.m_21120_(hand);
        // Feeding with Items.f_42500_ adds one GROWTH per click. At MAX_GROWTH it returns PASS, so
        // the item is not used. The stack shrinks only when f_35937_ is false.
        if (held.m_150930_(Items.f_42500_)) {
            if (this.f_19804_.m_135370_(GROWTH) >= MAX_GROWTH) {
                return InteractionResult.PASS;
            }
            if (!this.m_9236_().f_46443_) {
                this.f_19804_.m_135381_(GROWTH, this.f_19804_.m_135370_(GROWTH) + 1);
                if (!player.m_150110_().f_35937_) {
                    held.m_41774_(1);
                }
                this.m_5496_(SoundEvents.f_11711_, 0.8F, 1.0F);
            }
            // Both sides return m_19078_ of f_46443_, but only the side where f_46443_ is false
            // changes data or plays the sound.
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        } else if (!player.m_6144_()) {
            if (!this.m_9236_().f_46443_) {
                // Any other item, or an empty hand, without m_6144_ copies the player's m_146908_
                // onto the display and sets f_19859_ to the same value.
                this.m_146922_(player.m_146908_());
                this.f_19859_ = player.m_146908_();
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        } else {
            if (!this.m_9236_().f_46443_) {
                ItemStack stack = new ItemStack(ModItems.BIO_FOSSIL.get());
                // If m_36054_ refuses the fossil, m_19983_ puts it into the world at the display
                // instead.
                if (!player.m_150109_().m_36054_(stack)) {
                    this.m_19983_(stack);
                }
                this.m_5496_(SoundEvents.f_12019_, 0.2F, 1.0F);
                this.m_146870_();
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The m_6084_ check prevents a second fossil after m_146870_. Any amount, including zero,
        // breaks the display, and true is returned in every case.
        if (!this.m_9236_().f_46443_ && this.m_6084_()) {
            this.m_19998_(ModItems.BIO_FOSSIL.get());
            this.m_146870_();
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
        // Anchored display; never moves.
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
        // The predicate always returns STOP, so this registered controller never plays an
        // animation.
        controllers.add(new AnimationController<>(this, "krono_skeleton", 0, state -> PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public boolean m_6783_(double distance) {
        // Accepts values below 4096, which is 64 squared; the argument is compared as given.
        return distance < 64.0D * 64.0D;
    }
}
