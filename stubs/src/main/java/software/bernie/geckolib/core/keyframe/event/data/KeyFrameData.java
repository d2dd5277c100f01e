// Stand-in for GeckoLib 4's KeyFrameData: an event keyframe at a tick of an animation.
package software.bernie.geckolib.core.keyframe.event.data;

public abstract class KeyFrameData {
}
