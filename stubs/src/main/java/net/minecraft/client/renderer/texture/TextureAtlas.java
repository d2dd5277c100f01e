// Stand-in for Minecraft 1.20.1's TextureAtlas (Mojang name, SRG members): only the block atlas' location; no
// texture is loaded.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
    public static final ResourceLocation f_118259_ = new ResourceLocation("textures/atlas/blocks.png");
}
