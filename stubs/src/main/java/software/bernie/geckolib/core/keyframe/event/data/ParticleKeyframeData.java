// Stand-in for GeckoLib 4's ParticleKeyframeData: a particle event keyframe.
package software.bernie.geckolib.core.keyframe.event.data;

public class ParticleKeyframeData extends KeyFrameData {
}
