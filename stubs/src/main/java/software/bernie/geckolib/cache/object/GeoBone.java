// Stand-in for GeckoLib 4's GeoBone: a baked bone with its rotation, pivot, cubes and child bones.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class GeoBone implements CoreGeoBone {
    private final GeoBone parent;
    private final String name;
    private final Boolean mirror;
    private final Double inflate;
    private final List<GeoBone> children = new ArrayList<>();
    private final List<GeoCube> cubes = new ArrayList<>();
    private float rotX, rotY, rotZ;
    private float pivotX, pivotY, pivotZ;

    public GeoBone(GeoBone parent, String name, Boolean mirror, Double inflate) {
        this.parent = parent;
        this.name = name;
        this.mirror = mirror;
        this.inflate = inflate;
    }

    public GeoBone getParent() {
        return parent;
    }

    @Override
    public String getName() {
        return name;
    }

    public Boolean getMirror() {
        return mirror;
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
    public float getRotZ() {
        return rotZ;
    }

    @Override
    public void setRotX(float rotation) {
        this.rotX = rotation;
    }

    @Override
    public void setRotY(float rotation) {
        this.rotY = rotation;
    }

    @Override
    public void setRotZ(float rotation) {
        this.rotZ = rotation;
    }

    public void updateRotation(float x, float y, float z) {
        setRotX(x);
        setRotY(y);
        setRotZ(z);
    }

    public void updatePivot(float x, float y, float z) {
        this.pivotX = x;
        this.pivotY = y;
        this.pivotZ = z;
    }

    public float getPivotX() {
        return pivotX;
    }

    public float getPivotY() {
        return pivotY;
    }

    public float getPivotZ() {
        return pivotZ;
    }
}
