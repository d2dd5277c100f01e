// Stand-in for Minecraft 1.20.1's ItemRenderer (Mojang name, SRG members): draws item stacks; here it draws nothing
// and keeps what it was last asked to draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    private ItemStack lastStack;

    public void m_269128_(ItemStack stack, ItemDisplayContext context, int packedLight, int packedOverlay, PoseStack poseStack,
            MultiBufferSource bufferSource, Level level, int seed) {
        this.lastStack = stack;
    }

    /** Stand-in only: the stack last drawn. */
    public ItemStack lastStack() {
        return lastStack;
    }
}
