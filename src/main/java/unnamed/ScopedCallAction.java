/*
 * A composable-content lambda taking (Composer, Integer), in which kind, fixed at construction,
 * chooses one of 30 branches. Every branch passes arguments of the same shape: a value from
 * ComposeUtils2.S, the composer, the stored Modifier and the stored name. Every branch then
 * returns Unit. Most branches pass S(1); kind 24 passes S(385), kind 26 passes S(7), and the
 * default branch passes S(49). The Integer argument is cast but not otherwise used.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopedCallAction implements Function2 {
    /**
     * Branch selector for invoke; any value outside 0..28 reaches the default call to
     * ComposeLayoutKt.f.
     */
    public final int kind;
    public final String name;
    public final Modifier context;

    /**
     * The third argument is accepted but not stored, so it has no effect on invoke.
     */
    public ScopedCallAction(Modifier context, String name, int ignoredArg, int i) {
        this.kind = i;
        this.context = context;
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        int i = this.kind;
        // The first argument must be a Composer, or the cast throws ClassCastException. The second
        // is cast to Integer, a cast that also passes null.
        Composer composer = (Composer)obj1;
        Integer integer = (Integer)obj2;
        // Each case forwards the caller's composer, so the target composes into the same
        // composition with the stored Modifier and name.
        switch (i) {
            case 0:
                ItemLayoutRenderer.e(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 1:
                ComposeWidgetsKt.d(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 2:
                FlowLifecycleUtils.h(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 3:
                ChatHelper.y(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 4:
                ChatHelper.i(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 5:
                AnimationUtils2.b(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 6:
                AnimationUtils2.c(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 7:
                ComposeLayoutHelper.K(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 8:
                ComposeLayoutHelper.x(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 9:
                ComposeLayoutHelper.H(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 10:
                ComposeLayoutHelper.d(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 11:
                ComposeLayoutHelper.b(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 12:
                ComposeLayoutHelper.e(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 13:
                ComposeLayoutHelper.i(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 14:
                ComposeLayoutHelper.h(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 15:
                ComposeLayoutHelper.f(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 16:
                ComposeLayoutHelper.g(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 17:
                ComposeLayoutHelper.c(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 18:
                ComposeLayoutHelper.a(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 19:
                ComposeLayoutHelper.t(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 20:
                ComposeLayoutHelper.s(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 21:
                ComposeLayoutHelper.M(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 22:
                ComposeLayoutHelper.r(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 23:
                ComposeLayoutHelper.C(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            // This is the only branch that passes S(385) instead of the S(1) used by the cases
            // around it.
            case 24:
                ChatHelper.o(ComposeUtils2.S(385), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 25:
                ButtonComposables.b(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            // Passes S(7) rather than S(1).
            case 26:
                ComposeScreen.d(ComposeUtils2.S(7), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 27:
                b7a.m(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            case 28:
                ComposeUtils3.h(ComposeUtils2.S(1), composer, this.context, this.name);
                return Unit.INSTANCE;
            // Also taken for negative kinds and for kinds of 29 or more; this branch passes S(49).
            default:
                ComposeLayoutKt.f(ComposeUtils2.S(49), composer, this.context, this.name);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fills the same fields as the other constructor but takes the name and the Modifier in the
     * opposite order, so callers can use either order. The third argument is again discarded.
     */
    public ScopedCallAction(String name, Modifier context, int ignoredArg, int i) {
        this.kind = i;
        this.name = name;
        this.context = context;
    }
}
