/*
 * Entity that shows a plant fossil on top of a block, with one of VARIANT_COUNT variants kept in
 * synced data and saved under Variant. Where f_46443_ is false, each tick checks the block below,
 * and a missing support or any hit turns the display into a PlANT_FOSSIL item. A main-hand click
 * either turns it to the player's yaw or, when m_6144_ is true, hands the item back. Movement
 * requests are ignored and the only animation controller always returns STOP.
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
 * Static display entity for a plant fossil: it does not move, turns to the player's
 * facing on right-click, and drops as a {@link ModItems#PlANT_FOSSIL} item when
 * attacked, picked up or left without support.
 */
public class PlantFossilDisplay extends Entity implements GeoEntity {
    /**
     * setVariant wraps any int into 0 to VARIANT_COUNT-1 with floorMod; for example 9 becomes 1
     * and -1 becomes 7.
     */
    public static final int VARIANT_COUNT = 8;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(PlantFossilDisplay.class, EntityDataSerializers.f_135028_);

    public PlantFossilDisplay(EntityType<? extends PlantFossilDisplay> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // A fixed box 0.9 wide and 0.15 high is used for every pose.
        return EntityDimensions.m_20395_(0.9F, 0.15F);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        // VARIANT starts at 0 until setVariant or a loaded tag changes it.
        this.f_19804_.m_135372_(VARIANT, 0);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(VARIANT);
    }

    public void setVariant(int variant) {
        this.f_19804_.m_135381_(VARIANT, Math.floorMod(variant, VARIANT_COUNT));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Saved values pass through setVariant, so an out-of-range number is wrapped rather than
        // stored as it is.
        this.setVariant(tag.m_128451_("Variant"));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Variant", this.getVariant());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // If the block below no longer gives a sturdy top face, drop the fossil item and despawn.
        if (!this.m_9236_().f_46443_ && !this.onGroundSurface()) {
            this.m_19998_(ModItems.PlANT_FOSSIL.get());
            this.m_146870_();
        }
    }

    private boolean onGroundSurface() {
        // Asks the block state at m_7495_ of this position, through m_60783_, about its
        // Direction.UP face; a false result triggers the drop in m_8119_.
        return this.m_9236_().m_8055_(this.m_20183_().m_7495_())
                .m_60783_(this.m_9236_(), this.m_20183_().m_7495_(), Direction.UP);
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Off-hand clicks, and players whose m_150110_().f_35937_ is set, get PASS before any
        // change is made.
        if (hand != InteractionHand.MAIN_HAND || player.m_150110_().f_35937_) {
            return InteractionResult.PASS;
        }
        if (!player.m_6144_()) {
            // Plain click turns the display to the player's yaw.
            if (!this.m_9236_().f_46443_) {
                this.m_146922_(player.m_146908_());
                // The same yaw is also copied into f_19859_, so the two values stay equal after
                // the turn.
                this.f_19859_ = player.m_146908_();
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        } else {
            // Shift-click picks the entity back up into an item in the player's inventory.
            if (!this.m_9236_().f_46443_) {
                ItemStack stack = new ItemStack(ModItems.PlANT_FOSSIL.get());
                // When m_36054_ cannot take the stack, it is dropped at the display, so the item
                // does not vanish along with the entity.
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
        // Break into the item and despawn, regardless of damage type.
        if (!this.m_9236_().f_46443_ && this.m_6084_()) {
            this.m_19998_(ModItems.PlANT_FOSSIL.get());
            this.m_146870_();
        }
        // Returns true for every source and amount, including calls where f_46443_ is true, which
        // change nothing.
        return true;
    }

    /**
     * Fixed answers for these three checks, and m_6478_ ignores every mover and vector, so the
     * display is never displaced by movement calls.
     */
    @Override public boolean m_6087_() { return true; }
    @Override public boolean m_6094_() { return false; }
    @Override public boolean m_5829_() { return false; }
    @Override public void m_6478_(MoverType mover, Vec3 vec) {}

    @Override
    public ItemStack m_142340_() {
        // Builds a new PlANT_FOSSIL stack on each call.
        return new ItemStack(ModItems.PlANT_FOSSIL.get());
    }

    @Override
    public boolean m_6051_() { return false; }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The single controller has a transition length of 0 and a predicate that always returns
        // STOP, so no animation runs.
        controllers.add(new AnimationController<>(this, "plant_fossil", 0, event -> PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public boolean m_6783_(double distance) {
        // 4096 is 64 × 64; the test is a strict less-than, so a distance of exactly 4096 returns
        // false.
        return distance < 4096.0;
    }
}
