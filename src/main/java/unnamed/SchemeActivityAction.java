/*
 * Turns a ScaleupSchemeActivity into a one-argument callback that ignores its argument. Kinds 0
 * and 1 both call openMarket, and any other kind calls routeSchemeIntent on the activity. Every
 * path returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.cj.cjhv.gs.tving.presentation.scheme.ScaleupSchemeActivity;

public final class SchemeActivityAction implements Function1 {
    public final int kind;
    public final ScaleupSchemeActivity activity;

    public SchemeActivityAction(ScaleupSchemeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: {
                this.activity.openMarket();
                return Unit.INSTANCE;
            }
            case 1: {
                this.activity.openMarket();
                return Unit.INSTANCE;
            }
            default:
                ScaleupSchemeActivity.routeSchemeIntent(this.activity);
                return Unit.INSTANCE;
        }
    }
}
