/*
 * Fills a Compose semantics receiver in one of two ways chosen by kind. Kind 5 reads a position
 * from a DeferredCallback, marks the node disabled when flag is false, publishes the position as
 * state description text and installs an action built around the callback. Any other kind treats
 * target as a pane title string, sets a live region when flag is true and adds a click action.
 * invoke reads all three fields first, so they must be set before it runs.
 */
package unnamed;

import kotlin.Unit;

/**
 * Library code that R8 merged into ActionLambda (material3's slider semantics block and the
 * compose tooltip popup's semantics block), moved here verbatim; kept out of the build.
 */
final class ActionLambdaLibraryCopy {
    /**
     * Selects the branch of invoke: 5 for the position semantics, anything else for the pane-title
     * semantics.
     */
    public int kind;
    public Object target;
    public boolean flag;

    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        boolean flag = this.flag;
        switch (kind) {
            case 5: {
                DeferredCallback callback = (DeferredCallback) target;
                androidx.compose.ui.semantics.SemanticsPropertyReceiver SemanticsPropertyReceiver2 = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                if (!flag) {
                    SemanticsPropertyReceiver2.set(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getDisabled(), Unit.INSTANCE);
                }
                // Scaling by 100 before FloatMath.round and dividing by 100 after makes the
                // rounding act on the second decimal place: a position of 0.4567 reaches round as
                // 45.67.
                String s = String.valueOf(FloatMath.round(callback.position.getFloat() * 100.0f) / 100.0f);
                androidx.compose.ui.semantics.SemanticsPropertyKey stateKey = androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getStateDescription();
                // getClass() is called only so that a null key throws NullPointerException here
                // rather than inside set; the same idiom recurs below.
                stateKey.getClass();
                SemanticsPropertyReceiver2.set(stateKey, s);
                SemanticsHelpers.setAction(SemanticsPropertyReceiver2, new PositionSetter(callback, 1));
                return Unit.INSTANCE;
            }
            default: {
                String s2 = (String) target;
                androidx.compose.ui.semantics.SemanticsPropertyReceiver SemanticsPropertyReceiver3 = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                if (flag) {
                    androidx.compose.ui.semantics.SemanticsPropertyKey k = androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getLiveRegion();
                    Object liveMode = SemanticsHelpers.liveRegionMode(0);
                    k.getClass();
                    SemanticsPropertyReceiver3.set(k, liveMode);
                }
                ActivityResultContract n = new ActivityResultContract(20);
                SemanticsPropertyReceiver3.set(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick(), new androidx.compose.ui.semantics.AccessibilityAction(null, n));
                androidx.compose.ui.semantics.SemanticsPropertyKey d = androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getPaneTitle();
                d.getClass();
                SemanticsPropertyReceiver3.set(d, s2);
                return Unit.INSTANCE;
            }
        }
    }
}
