/*
 * Supplies the passenger pigeon's GeckoLib assets and adds diagnostic logging to the animation
 * pass. After GeoModel applies animations, setCustomAnimations writes one line on ticks divisible
 * by 20 when f_46443_ is set, describing the entity and the animation active on two named
 * controllers. The first such pass also logs the names of all registered animations, guarded by a
 * static flag shared by every instance of the model.
 */
package com.raltavex.client.model;

import com.github.teamfossilsarcheology.fossil.FossilMod;
import com.github.teamfossilsarcheology.fossil.entity.animation.AnimationLogic;
import com.github.teamfossilsarcheology.fossil.entity.prehistoric.base.Prehistoric;
import com.raltavex.entity.PassengerPigeon;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class PassengerPigeonModel extends GeoModel<PassengerPigeon> {
    private static final ResourceLocation MODEL = new ResourceLocation("raltavex",
            "geo/entity/passenger_pigeon.geo.json");
    private static final ResourceLocation ANIMATIONS = FossilMod.location("animations/entity/passenger_pigeon.animation.json");
    /**
     * getAndSet returns the old value and sets true in one step, so only the first caller to see
     * false prints the animation names, once per class load.
     */
    private static final AtomicBoolean NAME_LIST_LOGGED = new AtomicBoolean(false);
    /**
     * Uses the fixed logger name RaltavexSleepDebug rather than this class's name, so its output
     * appears under that name.
     */
    private static final Logger DEBUG_LOGGER = LoggerFactory.getLogger("RaltavexSleepDebug");

    @Override
    public ResourceLocation getModelResource(PassengerPigeon entity) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(PassengerPigeon entity) {
        entity.refreshTexturePath();
        return entity.textureLocation;
    }

    @Override
    public ResourceLocation getAnimationResource(PassengerPigeon entity) {
        return ANIMATIONS;
    }

    @Override
    public void setCustomAnimations(PassengerPigeon entity, long instanceId,
                                    AnimationState<PassengerPigeon> animationState) {
        super.setCustomAnimations(entity, instanceId, animationState);
        // Debug: once a second on the client, log the entity state and the active animation per controller.
        if (entity.m_9236_().f_46443_ && entity.f_19797_ % 20 == 0) {
            if (!NAME_LIST_LOGGED.getAndSet(true)) {
                DEBUG_LOGGER.info("[pigeon-debug] registered animations: {}", entity.getAllAnimations().keySet());
            }
            AnimationLogic<Prehistoric> logic = entity.getAnimationLogic();
            // Each line carries the tick count, the pose, the m_29443_() and m_5803_() results and
            // currentPitch to one decimal, e.g. 12.345 prints as 12.3.
            StringBuilder sb = new StringBuilder("[pigeon-debug] tick=").append(entity.f_19797_)
                    .append(" pose=").append(entity.m_20089_())
                    .append(" flying=").append(entity.m_29443_())
                    .append(" sleeping=").append(entity.m_5803_())
                    .append(" pitch=").append(String.format("%.1f", entity.currentPitch));
            // Only these two controller names are queried; a controller under any other name never
            // appears in the line.
            for (String ctrl : new String[]{"Movement/Idle", "Attack"}) {
                sb.append(" | ").append(ctrl).append('=');
                // getActiveAnimation returns an Optional, and an empty one prints none instead of
                // an animation name.
                logic.getActiveAnimation(ctrl).ifPresentOrElse(
                        anim -> sb.append(anim.animationName()),
                        () -> sb.append("none"));
            }
            DEBUG_LOGGER.info("{}", sb);
        }
    }
}
