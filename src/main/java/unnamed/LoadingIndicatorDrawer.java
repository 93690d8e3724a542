/*
 * Composable content that lays out one row. It starts a layout node, fills it with a row measure
 * policy built from a row arrangement and vertical centering, the current composition locals, the
 * composite key hash and a full-width modifier, then emits a progress text drawn with the two
 * colors followed by a speed option given the stroke width, clip flag and onDraw callback. When
 * the composer reports nothing to execute, the whole group is skipped.
 */
package unnamed;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoadingIndicatorDrawer implements Function2 {
    public final long startColor;
    public final long endColor;
    public final float strokeWidth;
    public final boolean clip;
    public final Function1 onDraw;

    public LoadingIndicatorDrawer(long startColor, long endColor, float strokeWidth, boolean clip, Function1 onDraw) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.strokeWidth = strokeWidth;
        this.clip = clip;
        this.onDraw = onDraw;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int intValue = (Integer) changed;
        // A value of 2 in the low two bits of the changed flags means the arguments are unchanged,
        // letting the composer skip this content.
        if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier modifier = Paddings.padding(SizeKt.fillWidth(Modifier.Companion, 1.0f), 0.0f, 0.0f, 0.0f, 12.0f, 7);
            Alignment.Vertical verticalAlignment = AlignmentCompanion.centerVertical;
            Alignment3 alignment3 = Alignment3.rowArrangement;
            RowPolicy policy = RowLayouts.rememberPadding(alignment3, verticalAlignment, composer2, 54);
            int hashCode = Long.hashCode(composer2.groupKey);
            CompositionLocalScope locals = composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposableSection.materialize(composer2, modifier);
            LayoutNodeCompanion.SHARED.getClass();
            composer2.startNode();
            // While inserting, a new node is created from the factory; on recomposition the
            // existing node is reused.
            if (composer2.inserting) {
                composer2.createNode(NodeFactories.nodeFactory);
            } else {
                composer2.useNode();
            }
            // The policy, locals and key hash are written into the node first, then pending
            // updates are applied before the modifier is set.
            ComposeLayoutKt.set(composer2, policy, TypeSystemBridge.floatHolderC);
            ComposeLayoutKt.set(composer2, locals, TypeSystemBridge.floatHolderB);
            ComposeLayoutKt.set(composer2, hashCode, TypeSystemBridge.floatHolderD);
            ComposeLayoutKt.applyUpdates(composer2);
            ComposeLayoutKt.set(composer2, materialized, TypeSystemBridge.floatHolderA);
            // The children are emitted inside the open node, so they appear in the row in this
            // order.
            ShortsPlayerOverlay.drawProgressText(this.startColor, this.endColor, null, composer2, 0);
            ShortsPlayerOverlay.drawSpeedOption(this.strokeWidth, this.clip, this.onDraw, null, composer2, 0);
            // Closes the node opened by startNode; the two calls must stay paired.
            composer2.endNode(true);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
