// Stand-in for Fossils and Archeology Revival's PrehistoricEntityInfoAI: the kinds of behaviour a species can have.
package com.github.teamfossilsarcheology.fossil.entity.prehistoric.base;

import java.util.Locale;
import net.minecraft.network.chat.Component;

public final class PrehistoricEntityInfoAI {
    private PrehistoricEntityInfoAI() {
    }

    /** When a species sleeps. */
    public enum Activity {
        DIURNAL,
        NOCTURNAL,
        NO_SLEEP;

        public Component getName() {
            return Component.m_237115_("pedia.fossil.activity." + name().toLowerCase(Locale.ROOT));
        }

        public Component getDescription() {
            return Component.m_237115_("pedia.fossil.activity." + name().toLowerCase(Locale.ROOT) + ".desc");
        }
    }

    public enum Attacking {
        BASIC,
        NONE
    }

    public enum Moving {
        WALK,
        WALK_AND_GLIDE,
        FLIGHT,
        SEMI_AQUATIC,
        AQUATIC
    }

    /** How a species reacts to being attacked. */
    public enum Response {
        TERRITORIAL,
        SCARED
    }

    public enum Taming {
        NONE,
        IMPRINTING,
        GEM,
        AQUATIC_GEM
    }
}
