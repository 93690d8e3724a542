/*
 * Compose content lambda that takes ContentArgs, a Composer and a changed mask. It emits one
 * layout node whose modifier chain is the caller's modifier, then a size modifier, then a
 * background in the tint colour with a rectangle shape. Inside the node it draws a DrawDotCard for
 * the arguments. The compact flag both passes through to DrawDotCard and picks the count 5 instead
 * of 3. When the mask shows nothing to redo, the whole group is skipped.
 */
package unnamed;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class IconComposable implements kotlin.jvm.functions.Function3 {
    public final Modifier modifier;
    public final long tint;
    public final boolean compact;

    public IconComposable(Modifier modifier2, long j, boolean compact) {
        this.modifier = modifier2;
        this.tint = j;
        this.compact = compact;
    }

    @Override // unnamed.ActionContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentArgs contentArgs = (ContentArgs) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        // Bits 2 and 4 (mask 6) describe the ContentArgs argument. If the caller left them unset,
        // they are filled in: 4 if the composer reports a change, 2 if not.
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.changed(contentArgs) ? 4 : 2;
        }
        // The mask 19 covers bits 1, 2 and 16. The body is skipped only when these read exactly
        // 18, that is argument unchanged, bit 16 set and bit 1 clear. For example, flags 20 give
        // 16 and still execute.
        if (composer.shouldExecute((iIntValue & 19) != 18, iIntValue & 1)) {
            androidx.compose.ui.Modifier sizeModifier = SizeModifiers.sizeModifier;
            Modifier modifierPlusValue = this.modifier.plusValue(sizeModifier);
            BackgroundShape shape = Backgrounds.rectangleShape;
            Modifier backgroundModifier = Backgrounds.background(modifierPlusValue, this.tint, shape);
            MeasurePolicy rowMeasurePolicyKtRemember = ColumnPolicies.remember(Alignment3.top, AlignmentCompanion.rowAlignment, composer, 0);
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalScope compositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposableSection.materialize(composer, backgroundModifier);
            composer.startNodeGroup();
            // A fresh node is created while the composer is inserting. Otherwise the existing node
            // at this position is reused.
            if (composer.inserting) {
                composer.createNode(LayoutNodeCompanion2.endGroup);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals and key hash are set before commit, and the
            // materialized modifier after it. This matches the order used by the other
            // node-emitting lambdas.
            ComposeLayoutKt.set(composer, rowMeasurePolicyKtRemember, TypeSystemBridge.floatHolderC);
            ComposeLayoutKt.set(composer, compositionLocalScope, TypeSystemBridge.floatHolderB);
            ComposeLayoutKt.set(composer, Integer.valueOf(compoundKeyHash), TypeSystemBridge.floatHolderD);
            ComposeLayoutKt.commit(composer);
            ComposeLayoutKt.set(composer, modifierMaterialize, TypeSystemBridge.floatHolderA);
            boolean compact = this.compact;
            // Masking with 14 forwards only the argument's change bits to DrawDotCard.
            DotCardComposables.DrawDotCard(contentArgs, compact, null, compact ? 5 : 3, 0, 0.0f, 0.0f, 0.0f, composer, iIntValue & 14);
            // Closes the node opened by startNodeGroup. The two calls must stay paired.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
