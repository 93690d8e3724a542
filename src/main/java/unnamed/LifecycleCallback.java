/*
 * Two-argument function that takes a Composer and an Integer. Kind 0 calls the owner's
 * drawPlaceholder, and any other kind calls drawLoading. Both receive flags derived from
 * updateChangedFlags(1).
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LifecycleCallback implements Function2 {
    public final int kind;
    public final LastsWidgetContent owner;

    /**
     * kind is taken from the third constructor argument.
     */
    public LifecycleCallback(LastsWidgetContent owner, int voter, int voteCount) {
        this.kind = voteCount;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object changed, Object changed1) {
        LastsWidgetContent owner = this.owner;
        Composer composer = (Composer) changed;
        ((Integer) changed1).getClass();

        switch (this.kind) {
            case 0:
                owner.drawPlaceholder(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;


            default:
                owner.drawLoading(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
