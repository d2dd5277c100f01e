// Stand-in for GeckoLib 4's GeoBone: a baked bone with its rotation, pivot, cubes and child bones.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class GeoBone implements CoreGeoBone {
    private final String name;
    private final Double inflate;
    private final List<GeoBone> children = new ArrayList<>();
    private final List<GeoCube> cubes = new ArrayList<>();
    private float rotX, rotY;

    /**
     * Parent, mirror, dontRender and reset are dropped here, unlike GeckoLib's GeoBone, which
     * keeps them.
     */
    public GeoBone(GeoBone parent, String name, Boolean mirror, Double inflate, Boolean dontRender, Boolean reset) {
        this.name = name;
        this.inflate = inflate;
    }

    @Override
    public String getName() {
        return name;
    }

    public Double getInflate() {
        return inflate;
    }

    public List<GeoBone> getChildBones() {
        return children;
    }

    public List<GeoCube> getCubes() {
        return cubes;
    }

    @Override
    public float getRotX() {
        return rotX;
    }

    @Override
    public float getRotY() {
        return rotY;
    }

    @Override
    public void setRotX(float rotation) {
        this.rotX = rotation;
    }

    @Override
    public void setRotY(float rotation) {
        this.rotY = rotation;
    }

    /**
     * Z rotation is dropped here; GeckoLib stores it.
     */
    @Override
    public void setRotZ(float rotation) {
    }

    public void updateRotation(float x, float y, float z) {
        setRotX(x);
        setRotY(y);
        setRotZ(z);
    }

    public void updatePivot(float x, float y, float z) {
    }
}
