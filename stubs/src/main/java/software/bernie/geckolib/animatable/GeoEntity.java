// Stand-in for GeckoLib 4's GeoEntity: the GeoAnimatable side of an entity.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
}
