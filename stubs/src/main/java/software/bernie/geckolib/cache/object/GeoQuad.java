// Stand-in for GeckoLib 4's GeoQuad: one face of a cube, its four vertices carrying texture coordinates.
package software.bernie.geckolib.cache.object;

import org.joml.Vector3f;

import net.minecraft.core.Direction;
import software.bernie.geckolib.loading.json.raw.FaceUV;

public record GeoQuad(GeoVertex[] vertices, Vector3f normal, Direction direction) {
    /**
     * Maps the face's texture region (origin and size in texture pixels) onto the four vertices,
     * turned by the UV rotation. A mirrored east or west face flips its normal on x.
     */
    public static GeoQuad build(GeoVertex[] vertices, double[] uvCoords, double[] uvSize, FaceUV.Rotation uvRotation,
            float texWidth, float texHeight, boolean mirror, Direction direction) {
        float u = (float) uvCoords[0] / texWidth;
        float v = (float) uvCoords[1] / texHeight;
        float uWidth = (float) (uvCoords[0] + uvSize[0]) / texWidth;
        float vHeight = (float) (uvCoords[1] + uvSize[1]) / texHeight;
        Vector3f normal = new Vector3f(direction.m_122429_(), direction.m_122430_(), direction.m_122431_());
        if (mirror && (direction == Direction.EAST || direction == Direction.WEST)) normal.mul(-1, 1, 1);
        float[][] uvs = uvRotation.rotateUvs(u, v, uWidth, vHeight);
        GeoVertex[] mapped = new GeoVertex[vertices.length];
        for (int i = 0; i < vertices.length; i++) mapped[i] = vertices[i].withUVs(uvs[i][0], uvs[i][1]);
        return new GeoQuad(mapped, normal, direction);
    }
}
