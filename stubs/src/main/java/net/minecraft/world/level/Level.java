// Stand-in for Minecraft 1.20.1's Level (SRG members): a world held in memory. Block states by position (air
// where none was set), block entities, an entity list, day time and a seeded random source. Sounds and
// particles play nowhere.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    private final Map<BlockPos, BlockState> blockStates = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<SoundEvent> playedSounds = new ArrayList<>();
    private final Difficulty difficulty = Difficulty.NORMAL;
    private long dayTime;
    private long gameTime;
    private RecipeManager recipeManager;

    public Level(boolean clientSide, long seed) {
        this.f_46443_ = clientSide;
        this.f_46441_ = RandomSource.m_216335_(seed);
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    // ---- time and difficulty

    public long m_46468_() {
        return dayTime;
    }

    /** Ticks since the level began; unlike day time, never set back. */
    public long m_46467_() {
        return gameTime;
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    /** The level's recipes, loaded from the class path's data packs when first asked for. */
    public RecipeManager m_7465_() {
        if (recipeManager == null) {
            recipeManager = new RecipeManager();
            recipeManager.loadFrom(new ReloadableResourceManager(PackType.SERVER_DATA));
        }
        return recipeManager;
    }

    public void m_8615_(long dayTime) {
        this.dayTime = dayTime;
    }

    /** Day from tick 0 to 12999 of each 24000-tick day. */
    public boolean m_46461_() {
        return Math.floorMod(dayTime, 24000L) < 13000L;
    }

    public Difficulty m_46791_() {
        return difficulty;
    }

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance(m_46791_(), dayTime);
    }

    // ---- blocks

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blockStates.get(pos);
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).m_60819_();
    }

    /**
     * Replaces the state; returns false if it was already there. The old block's onRemove runs (on the
     * server), and a block with a block entity gets one made, or its existing one keeps going with the
     * new state.
     */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockPos key = pos.m_7918_(0, 0, 0);
        BlockState old = m_8055_(key);
        if (old == state) return false;
        if (state.m_60795_()) {
            blockStates.remove(key);
        } else {
            blockStates.put(key, state);
        }
        if (!f_46443_) {
            old.m_60734_().m_6810_(old, this, key, state, false);
        } else if (old.m_155947_() && !old.m_60713_(state.m_60734_())) {
            m_46747_(key);
        }
        if (state.m_155947_()) {
            BlockEntity existing = m_7702_(key);
            if (existing != null) {
                existing.m_155250_(state);
            } else {
                BlockEntity created = ((EntityBlock) state.m_60734_()).m_142194_(key, state);
                if (created != null) m_151523_(created);
            }
        }
        return true;
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void m_151523_(BlockEntity blockEntity) {
        blockEntity.m_142339_(this);
        blockEntity.m_6339_();
        BlockEntity previous = blockEntities.put(blockEntity.m_58899_(), blockEntity);
        if (previous != null && previous != blockEntity) previous.m_7651_();
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) removed.m_7651_();
    }

    // ---- collisions: every block that collides is a full cube

    /** The boxes of the colliding blocks that overlap the area. */
    private List<AABB> blockBoxes(AABB area) {
        List<AABB> boxes = new ArrayList<>();
        for (int x = (int) Math.floor(area.f_82288_); x < Math.ceil(area.f_82291_); x++) {
            for (int y = (int) Math.floor(area.f_82289_); y < Math.ceil(area.f_82292_); y++) {
                for (int z = (int) Math.floor(area.f_82290_); z < Math.ceil(area.f_82293_); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    VoxelShape shape = m_8055_(pos).m_60812_(this, pos);
                    if (!shape.m_83281_()) {
                        AABB b = shape.m_83215_();
                        AABB box = new AABB(b.f_82288_ + x, b.f_82289_ + y, b.f_82290_ + z, b.f_82291_ + x, b.f_82292_ + y, b.f_82293_ + z);
                        if (box.m_82381_(area)) boxes.add(box);
                    }
                }
            }
        }
        return boxes;
    }

    /** No colliding block overlaps the box. */
    public boolean m_45772_(AABB box) {
        return m_45756_(null, box);
    }

    /** No colliding block overlaps the box (no entity here has a collision shape of its own). */
    public boolean m_45756_(Entity entity, AABB box) {
        return blockBoxes(box).isEmpty();
    }

    /** The entities not removed, other than the one given, whose bounding box overlaps the area. */
    public List<Entity> m_45933_(Entity except, AABB area) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity == except || entity.m_213877_()) continue;
            double halfWidth = entity.m_20205_() / 2.0D;
            AABB box = new AABB(entity.m_20185_() - halfWidth, entity.m_20186_(), entity.m_20189_() - halfWidth,
                    entity.m_20185_() + halfWidth, entity.m_20186_() + entity.m_20206_(), entity.m_20189_() + halfWidth);
            if (box.m_82381_(area)) found.add(entity);
        }
        return found;
    }

    /**
     * The point of the shape nearest the target where a box of the given size, centred there, touches
     * no colliding block; tries the target clamped into the shape, then that point pushed out of each
     * block in the way along each axis.
     */
    public Optional<Vec3> m_151418_(Entity entity, VoxelShape shape, Vec3 target, double xSize, double ySize, double zSize) {
        if (shape.m_83281_()) return Optional.empty();
        AABB region = shape.m_83215_();
        double hx = xSize / 2.0D;
        double hy = ySize / 2.0D;
        double hz = zSize / 2.0D;
        List<AABB> blocked = new ArrayList<>();
        for (AABB b : blockBoxes(new AABB(region.f_82288_ - hx, region.f_82289_ - hy, region.f_82290_ - hz,
                region.f_82291_ + hx, region.f_82292_ + hy, region.f_82293_ + hz))) {
            blocked.add(new AABB(b.f_82288_ - hx, b.f_82289_ - hy, b.f_82290_ - hz, b.f_82291_ + hx, b.f_82292_ + hy, b.f_82293_ + hz));
        }
        Vec3 start = new Vec3(clamp(target.f_82479_, region.f_82288_, region.f_82291_),
                clamp(target.f_82480_, region.f_82289_, region.f_82292_), clamp(target.f_82481_, region.f_82290_, region.f_82293_));
        List<Vec3> candidates = new ArrayList<>();
        candidates.add(start);
        for (AABB b : blocked) {
            if (inside(b, start)) {
                candidates.add(new Vec3(b.f_82288_, start.f_82480_, start.f_82481_));
                candidates.add(new Vec3(b.f_82291_, start.f_82480_, start.f_82481_));
                candidates.add(new Vec3(start.f_82479_, b.f_82289_, start.f_82481_));
                candidates.add(new Vec3(start.f_82479_, b.f_82292_, start.f_82481_));
                candidates.add(new Vec3(start.f_82479_, start.f_82480_, b.f_82290_));
                candidates.add(new Vec3(start.f_82479_, start.f_82480_, b.f_82293_));
            }
        }
        Vec3 best = null;
        for (Vec3 c : candidates) {
            boolean inRegion = c.f_82479_ >= region.f_82288_ && c.f_82479_ <= region.f_82291_ && c.f_82480_ >= region.f_82289_
                    && c.f_82480_ <= region.f_82292_ && c.f_82481_ >= region.f_82290_ && c.f_82481_ <= region.f_82293_;
            boolean free = blocked.stream().noneMatch(b -> inside(b, c));
            if (inRegion && free && (best == null || distSqr(c, target) < distSqr(best, target))) {
                best = c;
            }
        }
        return Optional.ofNullable(best);
    }

    private static boolean inside(AABB box, Vec3 p) {
        return p.f_82479_ > box.f_82288_ && p.f_82479_ < box.f_82291_ && p.f_82480_ > box.f_82289_ && p.f_82480_ < box.f_82292_
                && p.f_82481_ > box.f_82290_ && p.f_82481_ < box.f_82293_;
    }

    private static double clamp(double v, double min, double max) {
        return v < min ? min : Math.min(v, max);
    }

    private static double distSqr(Vec3 a, Vec3 b) {
        double dx = a.f_82479_ - b.f_82479_;
        double dy = a.f_82480_ - b.f_82480_;
        double dz = a.f_82481_ - b.f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * The first colliding block on the segment, in steps of 1/20 block, with the face the segment came in
     * through; fluids are passed through. A miss when none is hit. Stand-in helper for the game's ray traces.
     */
    public BlockHitResult clipBlocks(Vec3 from, Vec3 to) {
        double dx = to.f_82479_ - from.f_82479_;
        double dy = to.f_82480_ - from.f_82480_;
        double dz = to.f_82481_ - from.f_82481_;
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 20.0D));
        BlockPos last = BlockPos.m_274561_(from.f_82479_, from.f_82480_, from.f_82481_);
        for (int i = 1; i <= steps; i++) {
            double t = i / (double) steps;
            Vec3 point = new Vec3(from.f_82479_ + dx * t, from.f_82480_ + dy * t, from.f_82481_ + dz * t);
            BlockPos pos = BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_);
            if (pos.equals(last)) continue;
            if (!m_8055_(pos).m_60812_(this, pos).m_83281_()) {
                Direction face = last.m_123342_() != pos.m_123342_() ? (last.m_123342_() > pos.m_123342_() ? Direction.UP : Direction.DOWN)
                        : last.m_123341_() != pos.m_123341_() ? (last.m_123341_() > pos.m_123341_() ? Direction.EAST : Direction.WEST)
                        : (last.m_123343_() > pos.m_123343_() ? Direction.SOUTH : Direction.NORTH);
                return new BlockHitResult(point, face, pos, false);
            }
            last = pos;
        }
        return BlockHitResult.m_82426_(to, Direction.UP, BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
    }

    // ---- entities

    /**
     * Adds the entity unless it is already in the level or removed; Forge's EntityJoinLevelEvent goes
     * first and, cancelled, keeps the entity out.
     */
    @Override
    public boolean m_7967_(Entity entity) {
        if (entities.contains(entity) || entity.m_213877_()) return false;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.add(entity);
        return true;
    }

    /** The entities in the level now, less those removed since the last tick (a copy). Stand-in helper. */
    public List<Entity> entityList() {
        return entities.stream().filter(e -> !e.m_213877_()).collect(java.util.stream.Collectors.toCollection(ArrayList::new));
    }

    /**
     * One game tick: every entity not removed counts a tick and ticks, removed ones leave the level,
     * block entity tickers run, day and game time advance by one. Stand-in helper.
     */
    public void tickOnce() {
        for (Entity entity : entityList()) {
            if (entity.m_213877_()) continue;
            entity.f_19797_++;
            entity.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
        m_46463_();
        dayTime++;
        gameTime++;
    }

    /** Runs the ticker each block entity's block gives for this level. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void m_46463_() {
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            BlockState state = m_8055_(blockEntity.m_58899_());
            if (blockEntity.m_58901_() || !(state.m_60734_() instanceof EntityBlock block)) continue;
            BlockEntityTicker ticker = block.m_142354_(this, state, blockEntity.m_58903_());
            if (ticker != null) ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity);
        }
    }

    /** The entity with the id, or null. */
    public Entity m_6815_(int id) {
        for (Entity entity : entities) {
            if (entity.m_19879_() == id) return entity;
        }
        return null;
    }

    /** The entities of the class standing inside the box that pass the filter. */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, java.util.function.Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity)) {
                T typed = type.cast(entity);
                if (entity.m_20185_() >= area.f_82288_ && entity.m_20185_() <= area.f_82291_
                        && entity.m_20186_() >= area.f_82289_ && entity.m_20186_() <= area.f_82292_
                        && entity.m_20189_() >= area.f_82290_ && entity.m_20189_() <= area.f_82293_
                        && filter.test(typed)) {
                    found.add(typed);
                }
            }
        }
        return found;
    }

    /** The players among the level's entities. */
    public List<? extends Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof Player player) players.add(player);
        }
        return players;
    }

    /** The player nearest the entity within the distance (any distance if negative), or null. */
    public Player m_45930_(Entity from, double maxDistance) {
        Player nearest = null;
        double best = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (Player player : m_6907_()) {
            double dx = player.m_20185_() - from.m_20185_();
            double dy = player.m_20186_() - from.m_20186_();
            double dz = player.m_20189_() - from.m_20189_();
            double d = dx * dx + dy * dy + dz * dz;
            if (d < best) {
                best = d;
                nearest = player;
            }
        }
        return nearest;
    }

    // ---- sounds and particles: nothing to hear or see here; the sounds asked for are kept in order

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume,
            float pitch) {
        playedSounds.add(sound);
    }

    /** The sounds played in this level so far, oldest first. Stand-in helper. */
    public List<SoundEvent> playedSounds() {
        return new ArrayList<>(playedSounds);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed,
            double zSpeed) {
    }
}
