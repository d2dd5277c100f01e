// Stand-in for GeckoLib 4's CoreGeoBone: a named bone whose rotation (radians) a model may change per frame.
package software.bernie.geckolib.core.animatable.model;

public interface CoreGeoBone {
    String getName();

    float getRotX();

    float getRotY();

    void setRotX(float rotation);

    void setRotY(float rotation);

    void setRotZ(float rotation);
}
