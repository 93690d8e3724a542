/*
 * A composable lambda that shows ChatHelper.Toggle bound to a TimestampSource, either inside a
 * sized row or directly. When size is not the fixed constant tested below, it sizes modifier from
 * size, builds a row layout node whose horizontal arrangement depends on enabled, and puts the
 * toggle inside that row. Otherwise it hands modifier straight to the toggle. In both branches the
 * Function0 given to the toggle is kept in the composition and rebuilt only when source changes.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;

public final class AnimatedSizeContent implements Function2 {
    public final long size; public final boolean enabled; public final Modifier modifier;
    public final TimestampSource source;

    public AnimatedSizeContent(final long size, final boolean enabled, final Modifier modifier, final TimestampSource source) {
        this.size = size;
        this.enabled = enabled;
        this.modifier = modifier;
        this.source = source;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final Composer composer = (Composer)p0;
        final int n = (int)p1;
        // Low two bits equal to 2 mean no argument changed, so the composer may skip the body and
        // keep what was composed before.
        if (composer.shouldExecute((n & 0x3) != 0x2, n & 1)) {
            final long size = this.size;
            final boolean enabled = this.enabled;
            final Modifier modifier = this.modifier;
            final TimestampSource source = this.source;
            final EmptyMarker3 a = Composer.Companion.getEmpty();
            // Any size other than this constant is used to size a row, and the toggle is placed in
            // that row.
            if (size != 9205357640488583168L) {
                composer.f0(3458246);
                HorizontalArrangement a2;
                // enabled picks the row's horizontal arrangement: ALTERNATE when true, DEFAULT
                // when false.
                if (enabled) {
                    a2 = ComponentLocator.ALTERNATE;
                }
                else {
                    a2 = ComponentLocator.DEFAULT;
                }
                // Width and height are both taken out of the single packed long size.
                final Modifier combinableContext = SizeKt.i(modifier, DpSize.b(size), DpSize.a(size), 0.0f, 0.0f, 12);
                final RowMeasurePolicy rememberPadding = RowPolicies.rememberPadding(a2, AlignmentCompanion.VERTICAL_ALIGNMENT, composer, 0);
                final int hashCode = Long.hashCode(composer.T);
                final CompositionLocalScope l = composer.l();
                final Modifier composed = ComposableSection.materialize(composer, combinableContext);
                final LayoutNodeCompanion n3 = LayoutNodeCompanion.COMPANION;
                n3.getClass();
                composer.j0();
                if (composer.S) {
                    composer.k(NodeFactories.FACTORY);
                }
                else {
                    composer.s0();
                }
                // The node's measure policy, composition locals, key hash and modifier are written
                // in this order once the node has been entered.
                ComposeLayoutKt.set(composer, rememberPadding, TypeSystemBridge.SET_MEASURE_POLICY);
                ComposeLayoutKt.set(composer, l, TypeSystemBridge.SET_LOCALS);
                ComposeLayoutKt.set(composer, hashCode, TypeSystemBridge.SET_KEY_HASH);
                ComposeLayoutKt.markUpdated(composer);
                ComposeLayoutKt.set(composer, composed, TypeSystemBridge.SET_MODIFIER);
                // The cached Function0 is reused unless source differs from last time or nothing
                // has been stored yet; only then is a new FiniteCheckLambda made, in mode 0 here
                // and mode 1 in the unsized branch.
                final boolean h = composer.h(source);
                Object remembered = composer.rememberedValue();
                if (h || remembered == a) {
                    remembered = new FiniteCheckLambda(source, 0);
                    composer.p0(remembered);
                }
                final Function0 function0 = (Function0)remembered;
                // Inside the row the toggle gets the plain Modifier.Companion, since the caller's
                // modifier has already sized the row.
                ChatHelper.Toggle(6, composer, Modifier.Companion, function0, enabled);
                // The node is closed before its replace group ends, matching the order in which
                // they were opened.
                composer.endNode();
                composer.endReplaceGroup();
            }
            else {
                composer.f0(4389176);
                final boolean h2 = composer.h(source);
                Object p2 = composer.rememberedValue();
                if (h2 || p2 == a) {
                    p2 = new FiniteCheckLambda(source, 1);
                    composer.p0(p2);
                }
                // Without a row, the caller's modifier goes to the toggle directly.
                ChatHelper.Toggle(0, composer, modifier, (Function0)p2, enabled);
                composer.endReplaceGroup();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
