// Stand-in for Fossils and Archeology Revival's ServerAnimationInfo: an attack clip with the tick its hit lands on.
package com.github.teamfossilsarcheology.fossil.entity.animation;

import software.bernie.geckolib.core.animation.Animation;

public class ServerAnimationInfo extends AnimationInfo {
    /** Ticks from the start of the clip to the hit. */
    public final int actionDelay;
    /** Whether the hit is tested against an attack box in front of the creature. */
    public final boolean usesAttackBox;

    public ServerAnimationInfo(Animation animation, int actionDelay, boolean usesAttackBox) {
        super(animation);
        this.actionDelay = actionDelay;
        this.usesAttackBox = usesAttackBox;
    }
}
