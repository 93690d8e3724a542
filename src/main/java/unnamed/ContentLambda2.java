/*
 * Composable content function that builds three child composables and a toggle action from the
 * captured sizes, colors, shape and state, then places them with ToggleLayout.render. When the
 * Composer says nothing needs to run, it skips the group instead.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    public final Provider3 toggleableState;
    public final float primarySize;
    public final float secondarySize;
    public final boolean enabled;
    public final MediaSourceFactory shape;
    public final long firstColor;
    public final long secondColor;
    public final float tertiarySize;
    public final ComposableLambda firstContent;
    public final ComposableLambda secondContent;
    public final ActionContent colors;

    public ContentLambda2(Provider3 toggleableState, float primarySize, float secondarySize, boolean enabled, MediaSourceFactory shape, long firstColor, long secondColor, float tertiarySize, ComposableLambda firstContent, ComposableLambda secondContent, ActionContent colors) {
        this.toggleableState = toggleableState;
        this.primarySize = primarySize;
        this.secondarySize = secondarySize;
        this.enabled = enabled;
        this.shape = shape;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.tertiarySize = tertiarySize;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = ((Number) second).intValue();
        // (changed & 3) != 2 asks for execution unless the low two bits equal 2; for example,
        // changed 2 gives false, so the Composer may skip.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Provider3 toggleableState = this.toggleableState;
            // The state is read before any child content is built and is passed unchanged to
            // ToggleLayout.render.
            StateValue stateValue = toggleableState.state;
            float primarySize = this.primarySize;
            // Each remember call passes its own fixed key, so the Composer can reuse the same
            // lambda instance across recompositions.
            ComposableLambda sizeContent = ComposableLambdas.remember(-519581786, new SizeLambda(primarySize), composer);
            ComposableLambda firstContent = this.firstContent;
            ComposableLambda secondContent = this.secondContent;
            ComposableLambda mainContent = ComposableLambdas.remember(-815624571, new ContentLambda(this.toggleableState, this.primarySize, this.secondarySize, this.enabled, this.shape, this.firstColor, this.secondColor, this.tertiarySize, firstContent, secondContent), composer);
            ActionContent colors = this.colors;
            ComposableLambda actionContent = ComposableLambdas.remember(-1111667356, new ActionLambda(1, colors, toggleableState), composer);
            // A new ToggleAction is built only when toggleableState changed or nothing was stored
            // yet (ComposerEmpty); otherwise the stored action is reused.
            boolean stateChanged = composer.changed(toggleableState);
            Object remembered = composer.rememberedValue();
            if (stateChanged || remembered == ComposerEmpty.INSTANCE) {
                remembered = new ToggleAction(toggleableState, 0);
                composer.updateRememberedValue(remembered);
            }
            ToggleLayout.render(sizeContent, mainContent, actionContent, (Function0) remembered, stateValue, composer, 3504);
        } else {
            // Nothing is emitted here; the Composer jumps past this group and keeps its earlier
            // output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
