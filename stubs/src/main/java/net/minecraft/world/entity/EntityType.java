// Stand-in for Minecraft 1.20.1's EntityType (Mojang name, SRG members): a factory, category and size.
package net.minecraft.world.entity;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /** Vanilla types the stand-in's own entities use (not put in the registry). */
    public static final EntityType<ItemEntity> f_20461_ =
            Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");
    public static final EntityType<Player> f_20532_ =
            Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");

    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;
    private final String buildKey;
    private String descriptionId;

    /**
     * Category, tracking range and update interval are accepted but not kept; the game's
     * EntityType stores all three and returns them from its getters.
     */
    EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, int clientTrackingRange,
            int updateInterval, String buildKey) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.buildKey = buildKey;
    }

    public static Optional<EntityType<?>> m_20632_(String id) {
        return BuiltInRegistries.f_256780_.m_6612_(new ResourceLocation(id));
    }

    /** Runs the factory; the entity is not added to the level. */
    public T m_20615_(Level level) {
        // The game's create first returns null when the type's feature flags are not enabled in
        // the level; here the factory always runs.
        return factory.m_20721_(this, level);
    }

    public EntityDimensions m_20680_() {
        return dimensions;
    }

    /** "entity.<namespace>.<path>" from the registry id (the build key when not registered). */
    public String m_20675_() {
        if (descriptionId == null) {
            ResourceLocation id = BuiltInRegistries.f_256780_.m_7981_(this);
            // When the registry gives no id, the build key is used instead; the game builds this
            // string from the registry key alone.
            descriptionId = id != null ? "entity." + id.m_135827_() + "." + id.m_135815_().replace('/', '.')
                    : "entity.minecraft." + buildKey;
        }
        return descriptionId;
    }

    public Component m_20676_() {
        return Component.m_237115_(m_20675_());
    }

    public FeatureFlagSet m_245183_() {
        return FeatureFlagSet.m_246902_();
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.f_256780_.m_7981_(this);
        return "EntityType[" + id + "]";
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;
        private int clientTrackingRange = 5;
        private int updateInterval = 3;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        /** A type whose factory makes nothing (players are made by the game, not by the type). */
        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) {
            return new Builder<>((type, level) -> null, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> m_20702_(int range) {
            this.clientTrackingRange = range;
            return this;
        }

        public Builder<T> m_20717_(int interval) {
            this.updateInterval = interval;
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, category, EntityDimensions.m_20395_(width, height), clientTrackingRange,
                    updateInterval, id);
        }
    }
}
