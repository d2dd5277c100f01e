/*
 * Places a static skeleton display that is fixed in place and grows a little each time it is fed,
 * up to a cap. Growth and variant are synced entity data: a growth change recomputes the hitbox,
 * and growth and variant are saved with the entity and clamped on load. Right-click turns the
 * display to match the player's facing, and sneak right-click hands the fossil item back. Every
 * server-side removal path (no sturdy block below, any damage, sneak pickup) returns that fossil,
 * either dropped or put into the inventory.
 */
package com.raltavex.entity;

import com.github.teamfossilsarcheology.fossil.item.ModItems;

import net.minecraft.core.BlockPos;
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

/** Placed skeleton display that grows when fed items and turns to face the player. */
public class LeptictidiumSkeletonDisplay extends Entity implements GeoEntity {

    /**
     * Per-instance GeckoLib cache, returned by getAnimatableInstanceCache for the single
     * controller registered below.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Synced variant index; setVariant keeps it at 0 or 1.
     */
    private static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.
            m_135353_(LeptictidiumSkeletonDisplay.class, EntityDataSerializers.f_135028_);
    /**
     * Synced feed count from 0 to MAX_GROWTH; it drives both the model scale and the hitbox.
     */
    private static final EntityDataAccessor<Integer> GROWTH = SynchedEntityData.
            m_135353_(LeptictidiumSkeletonDisplay.class, EntityDataSerializers.f_135028_);

    /**
     * Cap for GROWTH. At 12 feeds getDisplayScale reaches 2.0, so the display at most doubles in
     * size.
     */
    private static final int MAX_GROWTH = 12;

    public LeptictidiumSkeletonDisplay(EntityType<? extends LeptictidiumSkeletonDisplay> type, Level level) {
        super(type, level);
        // With no physics, and the movement override below doing nothing, the display never gets
        // moved.
        f_19794_ = true;
    }

    /**
     * The 0.8 by 0.4 base box is multiplied by the display scale. At growth 6 (scale 1.5) it
     * becomes 1.2 by 0.6, and at growth 12 it becomes 1.6 by 0.8.
     */
    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Hitbox grows together with the displayed model
        return EntityDimensions.m_20395_(0.8F, 0.4F).m_20388_(getDisplayScale());
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        // Both values start at 0, so a new display is variant 0 at scale 1.0.
        f_19804_.m_135372_(VARIANT, 0);
        f_19804_.m_135372_(GROWTH, 0);
    }

    public float getDisplayScale() {
        // Linear scale from 1.0 to 2.0. For example, growth 3 gives 1 + 3/12 = 1.25. The float
        // cast keeps the division from truncating to 0.
        return 1.0F + (float) f_19804_.m_135370_(GROWTH) / MAX_GROWTH;
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        // Only a GROWTH change recomputes the dimensions. This also runs on the client when the
        // synced value arrives, so the hitbox there follows the model.
        if (GROWTH.equals(key)) m_6210_();
    }

    public int getVariant() {
        return f_19804_.m_135370_(VARIANT);
    }

    public void setVariant(int variant) {
        // floorMod keeps any input in 0..1, including negatives: 3 becomes 1 and -1 becomes 1.
        f_19804_.m_135381_(VARIANT, Math.floorMod(variant, 2));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        setVariant(tag.m_128451_("Variant"));
        // Loaded growth is clamped to 0..MAX_GROWTH, so a saved 20 loads as 12 and -3 loads as 0.
        f_19804_.m_135381_(GROWTH, Math.max(0, Math.min(MAX_GROWTH, tag.m_128451_("Growth"))));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Variant", getVariant());
        tag.m_128405_("Growth", f_19804_.m_135370_(GROWTH));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs only on the server. If the block below the display has no sturdy top face, for
        // example because it was broken, the fossil item drops and the display is removed.
        if (!this.m_9236_().f_46443_ && !onGroundSurface()) {
            this.m_19998_(ModItems.TAR_FOSSIL.get());
            this.m_146870_();
        }
    }

    private boolean onGroundSurface() {
        BlockPos below = this.m_20183_().m_7495_();
        // The check uses the block directly under the entity's block position and asks for a
        // sturdy upward face.
        return this.m_9236_().m_8055_(below).m_60783_(this.m_9236_(), below, Direction.UP);
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Off-hand clicks pass, so a single click is never handled twice.
        if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;
        ItemStack stack = player.m_21120_(hand);

        // Feeding path. At MAX_GROWTH it passes without consuming the item. Otherwise the server
        // adds one growth, consumes one item unless the player has instant-build abilities, and
        // plays a sound.
        if (stack.m_150930_(Items.f_42500_)) {
            if (f_19804_.m_135370_(GROWTH) >= MAX_GROWTH) return InteractionResult.PASS;
            if (!this.m_9236_().f_46443_) {
                f_19804_.m_135381_(GROWTH, f_19804_.m_135370_(GROWTH) + 1);
                if (!player.m_150110_().f_35937_) stack.m_41774_(1);
                this.m_5496_(SoundEvents.f_11711_, 0.8F, 1.0F);
            }
            // The result depends on the client flag, so the client and the server each report the
            // click as handled.
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        // A click without sneaking only rotates the display.
        if (!player.m_6144_()) {
            // Turn to face the same way as the player
            if (!this.m_9236_().f_46443_) {
                this.m_146922_(player.m_146908_());
                // Setting the previous yaw as well leaves nothing to interpolate, so the display
                // snaps to the new facing instead of visibly turning.
                this.f_19859_ = player.m_146908_();
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        // Sneak + right-click: give the fossil back to the player and remove the display
        if (!this.m_9236_().f_46443_) {
            ItemStack drop = new ItemStack(ModItems.TAR_FOSSIL.get());
            // If the inventory cannot take the fossil, it is dropped at the display instead, so
            // the item is never lost.
            if (!player.m_150109_().m_36054_(drop)) this.m_19983_(drop);
            this.m_5496_(SoundEvents.f_12019_, 0.2F, 1.0F);
            this.m_146870_();
        }
        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The alive check means a second hit in the same tick, after the display has been removed,
        // drops no second fossil. Returning true reports every hit as handled, even on the client.
        if (!this.m_9236_().f_46443_ && this.m_6084_()) {
            this.m_19998_(ModItems.TAR_FOSSIL.get());
            this.m_146870_();
        }
        return true;
    }

    @Override
    public boolean m_6087_() {
        // Being pickable lets the crosshair target the display, which the click and attack
        // handlers need.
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
        // Stays where it was placed
    }

    @Override
    public ItemStack m_142340_() {
        // Pick-block gives the fossil item that places this display.
        return new ItemStack(ModItems.TAR_FOSSIL.get());
    }

    @Override
    public boolean m_6051_() {
        return false;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The predicate always stops, so no animation ever plays and the model stays in its rest
        // pose.
        controllers.add(new AnimationController<>(this, "lepti_skeleton", 0,
                state -> PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public boolean m_6783_(double pDistance) {
        // The display renders while the given distance is below 4096. Read as a squared distance,
        // that is within 64 blocks.
        return pDistance < 4096;
    }
}
