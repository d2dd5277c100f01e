// Stand-in for GeckoLib 4's SoundKeyframeData: a sound event keyframe.
package software.bernie.geckolib.core.keyframe.event.data;

public class SoundKeyframeData extends KeyFrameData {
}
