// Stand-in for Minecraft 1.20.1's EntityRenderDispatcher (Mojang name, SRG members): what the entity renderers share
// (the camera's orientation, facing south and level as a new dispatcher's is), the renderer of each entity type
// made from its provider at resource reload, and the drawing of one entity in a frame (renderer, then shadow).
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.joml.Quaternionf;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private final Quaternionf cameraOrientation = new Quaternionf();
    private final ItemRenderer itemRenderer;
    private Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();
    private float lastShadowRadius;

    public EntityRenderDispatcher(ItemRenderer itemRenderer) {
        this.itemRenderer = itemRenderer;
    }

    public Quaternionf m_253208_() {
        return cameraOrientation;
    }

    /** Resource reload: each registered provider makes its type's renderer; a provider that fails stops the reload. */
    public void m_6213_(ResourceManager resourceManager) {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this, itemRenderer);
        Map<EntityType<?>, EntityRenderer<?>> built = new LinkedHashMap<>();
        EntityRendererRegistry.providers().forEach((type, provider) -> {
            try {
                built.put(type, provider.m_174009_(context));
            } catch (RuntimeException e) {
                throw new IllegalStateException("Failed to create the renderer for " + type, e);
            }
        });
        renderers = built;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    /** Draws one entity: its type's renderer, then its shadow at the renderer's radius (at most 32). */
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick,
            PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        EntityRenderer<? super E> renderer = m_114382_(entity);
        if (renderer == null) throw new IllegalStateException("No renderer for " + entity.m_6095_());
        poseStack.m_85836_();
        renderer.m_7392_(entity, yaw, partialTick, poseStack, bufferSource, packedLight);
        lastShadowRadius = Math.max(0.0F, Math.min(renderer.f_114477_, 32.0F));
        poseStack.m_85849_();
    }

    /** Stand-in only: the renderers the last reload made, by entity type. */
    public Map<EntityType<?>, EntityRenderer<?>> renderers() {
        return renderers;
    }

    /** Stand-in only: the shadow radius the last drawn entity got (0: none). */
    public float lastShadowRadius() {
        return lastShadowRadius;
    }
}
