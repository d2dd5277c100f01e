// Stand-in for GeckoLib 4's ParticleKeyframeData: a particle event keyframe.
package software.bernie.geckolib.core.keyframe.event.data;

public class ParticleKeyframeData extends KeyFrameData {
    private final String effect;

    public ParticleKeyframeData(double startTick, String effect) {
        super(startTick);
        this.effect = effect;
    }

    public String getEffect() {
        return effect;
    }
}
