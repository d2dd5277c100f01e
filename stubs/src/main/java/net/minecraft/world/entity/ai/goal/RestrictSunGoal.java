// Stand-in for Minecraft 1.20.1's RestrictSunGoal (Mojang name, SRG members): keep a walking mob's paths out of daylight.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;

public class RestrictSunGoal extends Goal {
    private final PathfinderMob mob;

    public RestrictSunGoal(PathfinderMob mob) {
        this.mob = mob;
    }

    /** By day, with nothing on its head, for a walking mob. */
    @Override
    public boolean m_8036_() {
        return mob.m_9236_().m_46461_() && mob.m_6844_(EquipmentSlot.HEAD).m_41619_()
                && mob.m_21573_() instanceof GroundPathNavigation;
    }

    @Override
    public void m_8056_() {
        ((GroundPathNavigation) mob.m_21573_()).m_26490_(true);
    }

    @Override
    public void m_8041_() {
        if (mob.m_21573_() instanceof GroundPathNavigation navigation) {
            navigation.m_26490_(false);
        }
    }
}
