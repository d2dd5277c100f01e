/*
 * Places a shale fossil as a small decorative entity with three looks, stored in synchronised
 * entity data and saved under the "Variant" key. Where f_46443_ is false, it breaks back into a
 * shale fossil item if the block below fails the upward-face check, when it is damaged, or when a
 * sneaking player uses it. Main-hand use without sneaking turns it to the player's yaw. Its move
 * override does nothing, and its GeckoLib controller always returns STOP.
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

public class BoneShardFossilDisplay extends Entity implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Registered with a default of 0 in m_8097_, and written only through setVariant, which keeps
     * it in the range 0 to 2.
     */
    private static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(BoneShardFossilDisplay.class, EntityDataSerializers.f_135028_);

    public BoneShardFossilDisplay(EntityType<? extends BoneShardFossilDisplay> entityType, Level level) {
        super(entityType, level);
        this.f_19794_ = true;
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // The size is fixed at 0.8 wide and 0.3 tall whatever the pose.
        return EntityDimensions.m_20395_(0.8f, 0.3f);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // The Forge spawning packet lets clients create this custom entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(VARIANT, 0);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(VARIANT);
    }

    public void setVariant(int id) {
        // floorMod wraps any id into 0 to 2, so -1 becomes 2 and 4 becomes 1.
        this.f_19804_.m_135381_(VARIANT, Math.floorMod(id, 3));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // A missing key reads as 0, and routing through setVariant wraps out-of-range saved
        // values.
        this.setVariant(tag.m_128451_("Variant"));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Variant", this.getVariant());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Checked on every update, so breaking the block underneath pops the display back into an
        // item.
        if (!this.m_9236_().f_46443_ && !this.onGroundSurface()) {
            this.m_19998_(ModItems.SHALE_FOSSIL.get());
            this.m_146870_();
        }
    }

    private boolean onGroundSurface() {
        // Passes when the block directly below reports a sturdy face on its upward side.
        return this.m_9236_().m_8055_(this.m_20183_().m_7495_()).m_60783_(this.m_9236_(), this.m_20183_().m_7495_(), Direction.UP);
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Off-hand use passes, so one click is handled only once.
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        } else if (!player.m_6144_()) {
            if (!this.m_9236_().f_46443_) {
                // Sets both the yaw and f_19859_ to the player's yaw.
                this.m_146922_(player.m_146908_());
                this.f_19859_ = player.m_146908_();
            }

            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        } else {
            if (!this.m_9236_().f_46443_) {
                ItemStack stack = new ItemStack(ModItems.SHALE_FOSSIL.get());
                // When the inventory cannot take the item, it is spawned at the entity instead, so
                // the fossil is never lost.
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
    public boolean m_6469_(DamageSource source, float damage) {
        if (!this.m_9236_().f_46443_ && this.m_6084_()) {
            this.m_19998_(ModItems.SHALE_FOSSIL.get());
            this.m_146870_();
        }

        // Reports the hit as taken on both sides, even when the entity was already gone.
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
    public void m_6478_(MoverType type, Vec3 delta) {
    }

    @Override
    public ItemStack m_142340_() {
        return new ItemStack(ModItems.SHALE_FOSSIL.get());
    }

    @Override
    public boolean m_6051_() {
        return false;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The predicate always returns STOP, so no animation plays.
        controllers.add(new AnimationController(this, "bone_shard", 0, (state) -> {
            return PlayState.STOP;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public boolean m_6783_(double distance) {
        // Draws the entity only while the given distance value is below 4096.
        return distance < 4096.0;
    }
}
