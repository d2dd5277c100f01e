// Stand-in for Minecraft 1.20.1's EntityRenderer (Mojang name, SRG members): an entity type's renderer, with its
// shadow and its texture; the name tag of a named entity would be drawn, and nothing is.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher f_114476_;
    protected float f_114477_;
    private Component lastNameTag;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.f_114476_ = context.m_174022_();
    }

    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource,
            int packedLight) {
        lastNameTag = m_6512_(entity) ? entity.m_5446_() : null;
        if (lastNameTag != null) {
            m_7649_(entity, lastNameTag, poseStack, bufferSource, packedLight);
        }
    }

    /** Stand-in only: the name tag the last frame showed (null: none). */
    public Component lastNameTag() {
        return lastNameTag;
    }

    /** Named entities show their name. */
    protected boolean m_6512_(T entity) {
        return entity.m_7770_() != null;
    }

    public abstract ResourceLocation m_5478_(T entity);

    protected void m_7649_(T entity, Component name, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
    }
}
