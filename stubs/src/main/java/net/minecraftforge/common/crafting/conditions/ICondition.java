// Stand-in for Forge's ICondition: a recipe JSON condition, by id, tested when recipes load.
package net.minecraftforge.common.crafting.conditions;

import net.minecraft.resources.ResourceLocation;

public interface ICondition {
    ResourceLocation getID();

    boolean test(IContext context);

    /** What a condition may look at while recipes load (nothing in the stand-in). */
    interface IContext {
        IContext EMPTY = new IContext() {
        };
    }
}
