// Stand-in for GeckoLib 4's PlayState: what an animation predicate answers.
package software.bernie.geckolib.core.object;

public enum PlayState {
    CONTINUE,
    STOP
}
