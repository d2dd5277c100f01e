// Stand-in for GeckoLib 4's ModelProperties: a geo file's description (identifier, texture size).
package software.bernie.geckolib.loading.json.raw;

public record ModelProperties(String identifier, Double textureWidth, Double textureHeight) {
}
