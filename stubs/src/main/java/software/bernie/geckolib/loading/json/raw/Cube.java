// Stand-in for GeckoLib 4's raw Cube: a cube as the geo file gives it (model pixels).
package software.bernie.geckolib.loading.json.raw;

public record Cube(Double inflate, Boolean mirror, double[] origin, double[] pivot, double[] rotation, double[] size, UVUnion uv) {
}
