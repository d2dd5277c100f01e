// Stand-in for Mojang's blaze3d VertexConsumer: where drawn vertices would go. Nothing is drawn here, so it has no
// members; renderers only pass it along.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
