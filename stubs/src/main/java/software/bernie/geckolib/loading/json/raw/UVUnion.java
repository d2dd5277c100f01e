// Stand-in for GeckoLib 4's UVUnion: a cube's UV, either one box-UV origin or a region per face.
package software.bernie.geckolib.loading.json.raw;

public record UVUnion(double[] boxUVCoords, UVFaces faceUV, boolean isBoxUV) {
}
