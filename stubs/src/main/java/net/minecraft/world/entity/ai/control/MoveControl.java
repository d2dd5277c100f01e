// Stand-in for Minecraft 1.20.1's MoveControl (Mojang name, SRG members): the position a mob wants to reach and how fast.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    protected final Mob f_24974_;
    protected double wantedX;
    protected double wantedZ;
    protected double speedModifier;
    protected boolean hasWanted;

    public MoveControl(Mob mob) {
        this.f_24974_ = mob;
    }

    public void m_6849_(double x, double y, double z, double speed) {
        this.wantedX = x;
        this.wantedZ = z;
        this.speedModifier = speed;
        this.hasWanted = true;
    }

    /** Turns the mob towards the wanted position and sets its speed; moving it is left to physics, which is not here. */
    public void m_8126_() {
        if (!hasWanted) {
            f_24974_.m_7910_(0.0F);
            return;
        }
        double dx = wantedX - f_24974_.m_20185_();
        double dz = wantedZ - f_24974_.m_20189_();
        if (dx * dx + dz * dz > 1.0E-7D) {
            f_24974_.m_146922_((float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F);
        }
        f_24974_.m_7910_((float) (speedModifier * f_24974_.m_21133_(Attributes.f_22279_)));
    }
}
