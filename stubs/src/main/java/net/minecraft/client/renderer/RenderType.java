// Stand-in for Minecraft 1.20.1's RenderType (Mojang name): how a texture is drawn, by name and texture. Nothing is
// drawn here; renderers only pass it to a MultiBufferSource.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String name;
    private final ResourceLocation texture;

    protected RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    @Override
    public String toString() {
        return name + "[" + texture + "]";
    }
}
