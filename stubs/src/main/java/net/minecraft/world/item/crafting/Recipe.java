// Stand-in for Minecraft 1.20.1's Recipe (Mojang name, SRG members): a recipe of some type that matches a container.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean m_5818_(C container, Level level);

    ResourceLocation m_6423_();

    RecipeType<?> m_6671_();
}
