// Stand-in for GeckoLib 4's raw Bone: a bone as the geo file gives it.
package software.bernie.geckolib.loading.json.raw;

public record Bone(String name, String parent, double[] pivot, double[] rotation, Boolean mirror, Double inflate,
        Boolean neverRender, Boolean reset, Cube[] cubes) {
}
