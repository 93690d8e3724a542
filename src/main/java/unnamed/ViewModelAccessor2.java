/*
 * Supplies one of the activity's view-model pieces on demand, chosen by kind: 0 returns the
 * default factory, 1 returns the view-model store, and any other value returns the default
 * creation extras.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import net.cj.cjhv.gs.tving.presentation.scheme.ScaleupSchemeActivity;

public final class ViewModelAccessor2 implements Function0 {
    public final int kind;
    public final ScaleupSchemeActivity activity;

    public ViewModelAccessor2(ScaleupSchemeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
