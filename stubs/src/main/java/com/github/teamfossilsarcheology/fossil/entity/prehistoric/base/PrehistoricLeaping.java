// Stand-in for Fossils and Archeology Revival's PrehistoricLeaping: a creature that leaps at its target.
package com.github.teamfossilsarcheology.fossil.entity.prehistoric.base;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class PrehistoricLeaping extends Prehistoric {
    private final boolean attackBox;
    private boolean leaping;

    /** {@code attackBox}: whether its attacks hit through an attack box in front of it. */
    protected PrehistoricLeaping(EntityType<? extends PrehistoricLeaping> entityType, Level level, boolean attackBox) {
        super(entityType, level);
        this.attackBox = attackBox;
    }

    @Override
    protected boolean usesAttackBox() {
        return attackBox;
    }

    public abstract String getLeapStartAnimationName();

    public abstract String getLeapAttackAnimationName();

    public abstract String getLandAnimationName();

    public boolean hasLeapAnimation() {
        return true;
    }

    public boolean isLeaping() {
        return leaping;
    }

    public void setLeaping(boolean leaping) {
        this.leaping = leaping;
    }
}
