/*
 * A Function0 whose classId picks one of two jobs for a RippleEffectNode. Id 0 keeps the node's
 * ripple delegate in step with the current RippleConfig: it removes the delegate when the config
 * is null and creates one when a config exists but none is attached. Any other id picks one of
 * three RippleTokens values from the theme and the content colour.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EffectSync implements Function0 {
    public final int classId;
    public final RippleEffectNode owner;

    public EffectSync(RippleEffectNode owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        RippleEffectNode owner = this.owner;
        switch (classId) {
            case 0:
                {
                    RippleConfig config = (RippleConfig) ClipModifiers.currentValueOf(owner, RippleTokens.animationSpec);
                    RippleDelegate ripple = owner.ripple;
                    // A null config tears down any attached delegate and clears the field, so a
                    // later non-null config builds a fresh one.
                    if (config == null) {
                        if (ripple != null) {
                            owner.removeDelegate(ripple);
                        }
                        owner.ripple = null;
                    } else if (ripple == null) {
                        RippleValueProvider valueProvider = new RippleValueProvider(owner, 1);
                        // The new delegate gets an id-1 EffectSync, whose invoke runs the default
                        // branch below for this same owner.
                        EffectSync sync = new EffectSync(owner, 1);
                        InteractionSource interactionSource = owner.interactionSource;
                        boolean bounded = owner.bounded;
                        float radius = owner.radius;
                        LayoutKey defaultKey = RippleDefaults.key;
                        RippleDelegate created = new RippleDelegate(interactionSource, bounded, radius, valueProvider, sync);
                        owner.addDelegate(created);
                        owner.ripple = created;
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    RippleConfig config = (RippleConfig) ClipModifiers.currentValueOf(owner, RippleTokens.animationSpec);
                    long color = ((ColorValue) ClipModifiers.currentValueOf(owner, ContentColorKeys.current)).value;
                    // Light theme with colour luminance 0.8 gives pressedState. Light theme with
                    // luminance 0.3, or exactly 0.5, gives hoveredState because the test is
                    // strict. A dark theme gives focusedState whatever the colour.
                    return ((ThemeColors) ClipModifiers.currentValueOf(owner, ThemeColorKeys.current)).isLight() ? (ChannelCards.luminance(color) > 0.5 ? RippleTokens.pressedState : RippleTokens.hoveredState) : RippleTokens.focusedState;
                }
        }
    }
}
