// Stand-in for Minecraft 1.20.1's Entity with Forge's capability base (Mojang name, SRG members).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();
    /** Bit flags: 1 shift key down, 3 sprinting. */
    private static final EntityDataAccessor<Byte> DATA_SHARED_FLAGS_ID =
            SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135027_);
    private static final int FLAG_SHIFT_KEY_DOWN = 1;
    private static final int FLAG_SPRINTING = 3;

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid;
    public boolean f_19794_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    protected final SynchedEntityData f_19804_;
    public float f_19859_;
    public float f_19860_;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean onGround;
    private boolean wasTouchingWater;
    private boolean wasInLava;
    private EntityDimensions dimensions;
    private Pose pose = Pose.STANDING;
    private Component customName;
    private RemovalReason removalReason;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.level = level;
        // Uses both random longs as they are, without the version and variant bits that the real
        // createInsecureUUID sets.
        this.uuid = new UUID(f_19796_.m_188505_(), f_19796_.m_188505_());
        this.dimensions = type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        this.f_19804_.m_135372_(DATA_SHARED_FLAGS_ID, (byte) 0);
        this.m_8097_();
        this.gatherCapabilities();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    /** Called when a synced value changes. */
    public void m_7350_(EntityDataAccessor<?> key) {
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public int m_19879_() {
        return id;
    }

    /** Gives the entity a known id, as a client copy takes the server entity's. */
    public void m_20234_(int id) {
        this.id = id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    /**
     * One instance is shared by every entity, whereas the real method takes it from the level.
     */
    public DamageSources m_269291_() {
        return DAMAGE_SOURCES;
    }

    // ---- position, rotation, motion

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Places the entity and sets its rotation, also as the previous rotation. */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
        this.f_19859_ = this.yRot;
        this.f_19860_ = this.xRot;
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    /**
     * Fixed at 0.85 of the height, whereas the real entity caches a per-pose eye height that
     * subclasses can override.
     */
    public float m_20192_() {
        return dimensions.f_20378_ * 0.85F;
    }

    public Vec3 m_146892_() {
        return new Vec3(x, y + m_20192_(), z);
    }

    /** The unit vector the entity looks along, from its rotation. */
    public Vec3 m_20252_(float partialTicks) {
        // partialTicks is ignored, whereas the real method interpolates from the previous rotation
        // unless it is 1.
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Direction m_6350_() {
        return Direction.m_122364_(yRot);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public boolean m_20096_() {
        return onGround;
    }

    public void m_6853_(boolean onGround) {
        this.onGround = onGround;
    }

    /** Moves by the given amount; there are no collisions here. */
    public void m_6478_(MoverType type, Vec3 movement) {
        m_6034_(x + movement.f_82479_, y + movement.f_82480_, z + movement.f_82481_);
    }

    // ---- fluids (read from the level's fluid at the entity's block)

    public boolean m_20069_() {
        return wasTouchingWater;
    }

    public boolean m_20077_() {
        return wasInLava;
    }

    public boolean m_204029_(TagKey<Fluid> tag) {
        // Reads the level on each call, whereas the real method answers from what the tick found
        // at the eyes.
        BlockPos eye = BlockPos.m_274561_(x, y + dimensions.f_20378_ * 0.85F, z);
        return level.m_6425_(eye).m_205070_(tag);
    }

    // ---- size and pose

    public EntityDimensions m_6972_(Pose pose) {
        return type.m_20680_();
    }

    public void m_6210_() {
        // Only swaps the size, whereas the real method also resizes the bounding box and
        // recomputes the eye height.
        this.dimensions = m_6972_(pose);
    }

    public float m_20205_() {
        return dimensions.f_20377_;
    }

    public float m_20206_() {
        return dimensions.f_20378_;
    }

    public Pose m_20089_() {
        return pose;
    }

    public void m_20124_(Pose pose) {
        // The pose is a plain field, not synced data as in the real entity, so m_7350_ never hears
        // of a pose change.
        this.pose = pose;
        m_6210_();
    }

    public boolean m_6047_() {
        return pose == Pose.CROUCHING;
    }

    private boolean getSharedFlag(int flag) {
        return (f_19804_.m_135370_(DATA_SHARED_FLAGS_ID) & (1 << flag)) != 0;
    }

    private void setSharedFlag(int flag, boolean set) {
        byte flags = f_19804_.m_135370_(DATA_SHARED_FLAGS_ID);
        f_19804_.m_135381_(DATA_SHARED_FLAGS_ID, (byte) (set ? flags | (1 << flag) : flags & ~(1 << flag)));
    }

    public boolean m_6144_() {
        return getSharedFlag(FLAG_SHIFT_KEY_DOWN);
    }

    public void m_20260_(boolean down) {
        setSharedFlag(FLAG_SHIFT_KEY_DOWN, down);
    }

    public boolean m_20142_() {
        return getSharedFlag(FLAG_SPRINTING);
    }

    public void m_6858_(boolean sprinting) {
        setSharedFlag(FLAG_SPRINTING, sprinting);
    }

    // ---- ticking and removal

    public void m_8119_() {
        m_6075_();
    }

    /** Keeps the previous rotation, reads the fluid at the entity's block and seats the passengers. */
    public void m_6075_() {
        this.f_19859_ = yRot;
        this.f_19860_ = xRot;
        BlockPos pos = m_20183_();
        this.wasTouchingWater = level.m_6425_(pos).m_205070_(FluidTags.f_13131_);
        this.wasInLava = level.m_6425_(pos).m_205070_(FluidTags.f_13132_);
        // Riders are seated from the vehicle's tick here, not from each rider's own riding tick as
        // in the real game.
        for (Entity passenger : passengers) {
            m_7332_(passenger);
        }
    }

    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
        }
        // No level callback runs, unlike the real removal, which also tells the level the entity
        // is gone.
        m_8127_();
        for (Entity passenger : new ArrayList<>(passengers)) {
            passenger.m_8127_();
        }
        invalidateCaps();
    }

    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    public void m_6074_() {
        m_142687_(RemovalReason.KILLED);
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    /** A plain entity takes no damage. */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    public boolean m_5829_() {
        return false;
    }

    /** Nothing burns here. */
    public boolean m_6051_() {
        return false;
    }

    /** The distance is squared; the limit grows with the box size. */
    public boolean m_6783_(double distance) {
        double size = (dimensions.f_20377_ * 2 + dimensions.f_20378_) / 3.0D;
        double limit = size * 64.0D;
        return distance < limit * limit;
    }

    public ItemStack m_142340_() {
        return null;
    }

    /** No network here, so there is no spawn packet. */
    public Packet<ClientGamePacketListener> m_5654_() {
        return null;
    }

    /** Plays the sound at the entity through its level. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Always NEUTRAL and never silenced, whereas the real method skips silent entities and
        // takes the category from the entity, which subclasses can change.
        level.m_6263_(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch);
    }

    // ---- names

    public Component m_7770_() {
        return customName;
    }

    public void m_6593_(Component name) {
        this.customName = name;
    }

    public Component m_7755_() {
        return customName != null ? customName : type.m_20676_();
    }

    public Component m_5446_() {
        return m_7755_();
    }

    // ---- drops

    public ItemEntity m_19998_(ItemLike item) {
        return m_19983_(new ItemStack(item));
    }

    public ItemEntity m_19983_(ItemStack stack) {
        return m_19984_(stack, 0.0F);
    }

    /** Drops the stack at the entity (server side only) and adds it to the level. */
    public ItemEntity m_19984_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || level.f_46443_) {
            return null;
        }
        ItemEntity drop = new ItemEntity(level, x, y + yOffset, z, stack);
        drop.m_32060_();
        // The drop always goes straight to the level, whereas Forge's real method first hands it
        // to any active drop capture.
        level.m_7967_(drop);
        return drop;
    }

    // ---- riding

    public Entity m_20202_() {
        return vehicle;
    }

    public boolean m_20159_() {
        return vehicle != null;
    }

    public boolean m_20160_() {
        return !passengers.isEmpty();
    }

    public boolean m_20329_(Entity vehicle) {
        // Only these two cases are refused, whereas the real method also checks that both entities
        // allow the ride and that no loop forms, and posts a Forge mount event.
        if (vehicle == this || vehicle == this.vehicle) {
            return false;
        }
        m_8127_();
        this.vehicle = vehicle;
        vehicle.m_20348_(this);
        return true;
    }

    public void m_8127_() {
        if (vehicle != null) {
            Entity old = vehicle;
            vehicle = null;
            old.m_20351_(this);
        }
    }

    protected void m_20348_(Entity passenger) {
        passengers.add(passenger);
        m_7332_(passenger);
    }

    protected void m_20351_(Entity passenger) {
        passengers.remove(passenger);
    }

    public void m_7332_(Entity passenger) {
        m_19956_(passenger, Entity::m_6034_);
    }

    protected void m_19956_(Entity passenger, MoveFunction moveFunction) {
        if (passengers.contains(passenger)) {
            moveFunction.accept(passenger, x, y + m_6048_(), z);
        }
    }

    public double m_6048_() {
        return dimensions.f_20378_ * 0.75D;
    }

    // ---- NBT

    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128365_("Pos", doubleList(x, y, z));
        tag.m_128365_("Motion", doubleList(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_));
        ListTag rotation = new ListTag();
        rotation.add(FloatTag.m_128566_(yRot));
        rotation.add(FloatTag.m_128566_(xRot));
        tag.m_128365_("Rotation", rotation);
        tag.m_128379_("OnGround", onGround);
        tag.m_128362_("UUID", uuid);
        if (customName != null) {
            // Written as plain text, whereas the real entity stores the name as JSON text.
            tag.m_128359_("CustomName", customName.getString());
        }
        CompoundTag caps = serializeCaps();
        if (caps != null && !caps.m_128456_()) {
            tag.m_128365_("ForgeCaps", caps);
        }
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6);
        ListTag motion = tag.m_128437_("Motion", 6);
        ListTag rotation = tag.m_128437_("Rotation", 5);
        // Nothing is clamped or checked, whereas the real load zeroes motion parts above 10 and
        // rejects non-finite positions.
        m_20334_(motion.m_128772_(0), motion.m_128772_(1), motion.m_128772_(2));
        m_7678_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2), rotation.m_128775_(0), rotation.m_128775_(1));
        this.onGround = tag.m_128471_("OnGround");
        if (tag.m_128403_("UUID")) {
            this.uuid = tag.m_128342_("UUID");
        }
        this.customName = tag.m_128425_("CustomName", 8) ? Component.m_237113_(tag.m_128461_("CustomName")) : null;
        if (tag.m_128425_("ForgeCaps", 10)) {
            deserializeCaps(tag.m_128469_("ForgeCaps"));
        }
        m_7378_(tag);
    }

    private static ListTag doubleList(double... values) {
        ListTag list = new ListTag();
        for (double value : values) {
            list.add(DoubleTag.m_128500_(value));
        }
        return list;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + m_7755_().getString() + ", id=" + id + ", " + x + ", " + y + ", " + z + "]";
    }

    @FunctionalInterface
    public interface MoveFunction {
        void accept(Entity entity, double x, double y, double z);
    }

    public enum RemovalReason {
        KILLED, DISCARDED
    }
}
