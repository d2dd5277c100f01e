// Stand-in for GeckoLib 4's FaceUV: the texture region of one cube face (origin, size, rotation in texture pixels).
package software.bernie.geckolib.loading.json.raw;

public record FaceUV(double[] uv, double[] uvSize, Rotation uvRotation) {
    public enum Rotation {
        NONE,
        CLOCKWISE_90,
        CLOCKWISE_180,
        CLOCKWISE_270;

        /**
         * The texture coordinates of the quad's four vertices for the region (u, v)..(uWidth,
         * vHeight); each quarter turn moves every corner to the next vertex.
         */
        public float[][] rotateUvs(float u, float v, float uWidth, float vHeight) {
            float[][] corners = { { uWidth, v }, { u, v }, { u, vHeight }, { uWidth, vHeight } };
            float[][] rotated = new float[4][];
            for (int i = 0; i < 4; i++) rotated[i] = corners[(i - ordinal() + 4) % 4];
            return rotated;
        }
    }
}
