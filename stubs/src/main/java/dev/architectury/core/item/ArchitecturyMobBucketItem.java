// Stand-in for Architectury's ArchitecturyMobBucketItem (Fabric side): a mob bucket built from suppliers.
package dev.architectury.core.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.level.material.Fluid;

public class ArchitecturyMobBucketItem extends MobBucketItem {
    /** The suppliers are read here, so the entity type must be registered before the item. */
    public ArchitecturyMobBucketItem(Supplier<? extends EntityType<?>> entity, Supplier<? extends Fluid> fluid,
            Supplier<? extends SoundEvent> sound, Properties properties) {
        super(entity.get(), fluid.get(), sound.get(), properties);
    }
}
