/*
 * Swaps Fossil skeletons for this add-on's skeleton display entities when the expanded_fossils mod
 * is loaded. It listens on the Forge bus for entities joining a level and acts only when a
 * PrehistoricSkeleton joins a ServerLevel. The skeleton's species resource name goes to
 * createDisplay, which builds a display entity for three species and returns null for the rest.
 * When a display is built, the skeleton's join is cancelled and the display is spawned at the
 * skeleton's coordinates in its place. Any other species joins unchanged.
 */
package com.raltavex.compat;

import com.github.teamfossilsarcheology.fossil.entity.PrehistoricSkeleton;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.PrehistoricEntityInfo;
import com.mojang.logging.LogUtils;
import com.raltavex.RaltavexMod;
import com.raltavex.entity.CorythosaurusSkeletonDisplay;
import com.raltavex.entity.KronosaurusSkeletonDisplay;
import com.raltavex.entity.LeptictidiumSkeletonDisplay;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

/**
 * When Expanded: Fossils is installed, replaces Fossil skeleton entities of
 * the supported species with the matching add-on skeleton display entity at
 * the same position.
 */
@Mod.EventBusSubscriber(modid = "raltavex", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ExpandedSkeletonCompat {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Mod id looked up in ModList; if no mod file carries it, every join event is ignored.
     */
    private static final String EXPANDED_MOD_ID = "expanded_fossils";

    private ExpandedSkeletonCompat() {
    }

    public static boolean expandedLoaded() {
        // Checked on every join event rather than cached, so it always reflects the current
        // ModList.
        return ModList.get().getModFileById(EXPANDED_MOD_ID) != null;
    }

    @SubscribeEvent
    public static void onSkeletonJoin(EntityJoinLevelEvent event) {
        if (!expandedLoaded()) {
            return;
        }
        if (event.getLevel().m_5776_()) {
            return;
        }
        // Only a ServerLevel can receive the replacement through m_7967_ below.
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        if (!(event.getEntity() instanceof PrehistoricSkeleton skeleton)) {
            return;
        }
        PrehistoricEntityInfo info = skeleton.info();
        // A null info gives a null species and skips createDisplay, because a Java switch on a
        // null String throws.
        String species = info == null ? null : info.resourceName;
        Entity replacement = info == null ? null : createDisplay(species, level);
        if (replacement == null) {
            return;
        }
        // The skeleton's join is cancelled only after a replacement exists, so species without a
        // display still join normally.
        event.setCanceled(true);
        // Copies the skeleton's three coordinates and one rotation value, with the last argument
        // fixed at 0.0F.
        replacement.m_7678_(skeleton.m_20185_(), skeleton.m_20186_(), skeleton.m_20189_(), skeleton.m_146908_(), 0.0F);
        level.m_7967_(replacement);
        // The log reports the species and the skeleton's block position for each replacement.
        LOGGER.info("Skeleton picker chose {} at {}, showing the add-on skeleton display instead",
                species, skeleton.m_20183_());
    }

    /**
     * Each case creates its entity type through m_20615_ and sets a variant drawn from the level's
     * random source with bound 2. When creation returns null, the variant step is skipped and null
     * is returned, which the caller treats like an unsupported species.
     */
    private static Entity createDisplay(String species, ServerLevel level) {
        switch (species) {
            case "kronosaurus" -> {
                KronosaurusSkeletonDisplay entity = RaltavexMod.KRONOSAURUS_SKELETON_DISPLAY.get().m_20615_(level);
                if (entity != null) {
                    entity.setVariant(level.f_46441_.m_188503_(2));
                }
                return entity;
            }
            case "corythosaurus" -> {
                CorythosaurusSkeletonDisplay entity = RaltavexMod.CORYTHOSAURUS_SKELETON_DISPLAY.get().m_20615_(level);
                if (entity != null) {
                    entity.setVariant(level.f_46441_.m_188503_(2));
                }
                return entity;
            }
            case "leptictidium" -> {
                LeptictidiumSkeletonDisplay entity = RaltavexMod.LEPTICTIDIUM_SKELETON_DISPLAY.get().m_20615_(level);
                if (entity != null) {
                    entity.setVariant(level.f_46441_.m_188503_(2));
                }
                return entity;
            }
            default -> {
                return null;
            }
        }
    }
}
