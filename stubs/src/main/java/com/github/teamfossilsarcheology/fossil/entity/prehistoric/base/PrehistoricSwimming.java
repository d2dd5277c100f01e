// Stand-in for Fossils and Archeology Revival's PrehistoricSwimming: a water creature that runs out of air on land unless amphibious.
package com.github.teamfossilsarcheology.fossil.entity.prehistoric.base;

import com.github.teamfossilsarcheology.fossil.entity.animation.PausableAnimationController;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import software.bernie.geckolib.core.animation.AnimatableManager;

public abstract class PrehistoricSwimming extends Prehistoric {
    private static final int MAX_AIR = 300;
    private int airSupply = MAX_AIR;

    protected PrehistoricSwimming(EntityType<? extends PrehistoricSwimming> entityType, Level level,
            ResourceLocation animationLocation) {
        super(entityType, level, animationLocation);
    }

    /** Amphibious creatures breathe on land. */
    public boolean isAmphibious() {
        return false;
    }

    /** Neither sitting nor sleeping. */
    public boolean canSwim() {
        return !sitSystem.isSitting() && !m_5803_();
    }

    /** Lying on land, out of the water it needs. */
    public boolean isBeached() {
        return !isAmphibious() && !m_20069_() && m_20096_();
    }

    /**
     * Called every tick with the air left. Server side, out of water a non-amphibious creature
     * loses one; at -20 it takes 2 drowning damage and starts again from 0. In water the air refills.
     */
    protected void handleAirSupply(int airSupply) {
        if (m_9236_().f_46443_) {
            return;
        }
        if (m_6084_() && !m_20069_() && !isAmphibious()) {
            this.airSupply = airSupply - 1;
            if (this.airSupply <= -20) {
                this.airSupply = 0;
                m_6469_(m_269291_().m_269063_(), 2.0F);
            }
        } else {
            this.airSupply = MAX_AIR;
        }
    }

    @Override
    public void m_6075_() {
        int air = airSupply;
        super.m_6075_();
        handleAirSupply(air);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        PausableAnimationController<Prehistoric> movement = new PausableAnimationController<>(this, "Movement/Idle", 5,
                getAnimationLogic()::waterPredicate);
        registerEatingListeners(movement);
        registerControllerWithTriggers(controllers, movement);
        registerControllerWithTriggers(controllers,
                new PausableAnimationController<>(this, "Attack", 5, getAnimationLogic()::attackPredicate));
    }
}
