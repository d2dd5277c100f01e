// Stand-in for GeckoLib 4's CustomInstructionKeyframeData: a custom instruction event keyframe.
package software.bernie.geckolib.core.keyframe.event.data;

public class CustomInstructionKeyframeData extends KeyFrameData {
}
