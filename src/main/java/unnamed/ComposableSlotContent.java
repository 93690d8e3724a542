/*
 * Composable two-argument lambda that emits one horizontal row layout node and fills it from a
 * ShortsContent item. It is invoked with a Composer and the changed-flags Integer, and when
 * recomposition can be skipped it only jumps to the group end. Otherwise it builds the row node
 * and places ShortsResizeToolTip with the stored content lambda. It then appends fixed-width
 * spacers that depend on which URLs of the item are non-empty: kind 0 checks only the share link,
 * and any other kind also checks the image URL.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSlotContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 for the layout that only checks the share link, and any
     * other value for the layout that also reserves space for an image.
     */
    public final int kind;
    public final Function1 content;
    public final ShortsContent item;

    public ComposableSlotContent(Function1 content, ShortsContent item, int kind) {
        this.kind = kind;
        this.content = content;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        NodeFactory nodeFactory = NodeFactories.nodeFactory;
        RowArrangement horizontal = Alignment3.spacedByAlign;
        Modifier.Companion modifier = Modifier.Companion;
        ShortsContent shortsContent = this.item;
        Function1 content = this.content;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // When the low two bits of the changed flags equal 2, no input is marked as
                // changed. shouldExecute combines that with bit 0 to decide between running the
                // body and skipping it.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Row measure policy built from the spaced-by horizontal arrangement and the
                    // row vertical alignment. It is remembered, so it is reused across
                    // recompositions.
                    MeasurePolicy measurePolicy = RememberKt.rememberRowPolicy(horizontal, AlignmentCompanion.rowVerticalAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalScope localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposableSection.materializeModifier(composer, modifier);
                    UiNodeContract.Companion.getClass();
                    // Opens the node group. On first composition (inserting) a new node is created
                    // from the factory; on recomposition the existing node is reused. The calls
                    // that follow push the measure policy, composition locals, key hash and
                    // modifier onto that node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeLayoutKt.updateCompositionValue(composer, measurePolicy, NodeSetters.setMeasurePolicy);
                    ComposeLayoutKt.updateCompositionValue(composer, localMap, NodeSetters.setLocalMap);
                    ComposeLayoutKt.updateCompositionValue(composer, keyHash, NodeSetters.setCompositeKeyHash);
                    ComposeLayoutKt.sideEffectUnit(composer);
                    ComposeLayoutKt.updateCompositionValue(composer, materialized, NodeSetters.setModifier);
                    // Children must be emitted between startReusableNode and endNode so that they
                    // belong to this row.
                    ShortsComposables.ShortsResizeToolTip(0, composer, null, content);
                    String str = shortsContent.shareLinkUrl;
                    // Each branch ends a replace group under its own key, so Compose can tell an
                    // absent spacer from a present one when the URL changes between
                    // recompositions.
                    if (str == null || str.length() == 0) {
                        composer.startReplaceGroup(-1360373467);
                        composer.endReplaceGroup();
                    } else {
                        // A null or empty share link adds nothing. Otherwise a 64.0f spacer keeps
                        // room after the tooltip.
                        ToStringAppender.addSpacer(composer, -1360451308, modifier, 64.0f, composer);
                        composer.endReplaceGroup();
                    }
                    // Closes the row node opened by startReusableNode. Every path that is not
                    // skipped reaches it, which keeps the group structure balanced.
                    composer.endNode();
                    return Unit.INSTANCE;
                } else {
                    // Skipping path: nothing is emitted and the previously composed row stays as
                    // it is.
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    MeasurePolicy measurePolicy2 = RememberKt.rememberRowPolicy(horizontal, AlignmentCompanion.rowVerticalAlignment, composer, 0);
                    int keyHash2 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalScope localMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposableSection.materializeModifier(composer, modifier);
                    UiNodeContract.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeLayoutKt.updateCompositionValue(composer, measurePolicy2, NodeSetters.setMeasurePolicy);
                    ComposeLayoutKt.updateCompositionValue(composer, localMap2, NodeSetters.setLocalMap);
                    ComposeLayoutKt.updateCompositionValue(composer, keyHash2, NodeSetters.setCompositeKeyHash);
                    ComposeLayoutKt.sideEffectUnit(composer);
                    ComposeLayoutKt.updateCompositionValue(composer, materialized2, NodeSetters.setModifier);
                    ShortsComposables.ShortsResizeToolTip(0, composer, null, content);
                    String str2 = shortsContent.shareLinkUrl;
                    if (str2 == null || str2.length() == 0) {
                        composer.startReplaceGroup(-735463444);
                        composer.endReplaceGroup();
                    } else {
                        ToStringAppender.addSpacer(composer, -735541285, modifier, 64.0f, composer);
                        composer.endReplaceGroup();
                    }
                    String str3 = shortsContent.imageUrl;
                    // Only this branch checks imageUrl. A non-empty value adds a further 56.0f
                    // spacer after the share-link spacer, so an item with both URLs gets 64 + 56 =
                    // 120 of trailing space.
                    if (str3 == null || str3.length() == 0) {
                        composer.startReplaceGroup(-735330516);
                        composer.endReplaceGroup();
                    } else {
                        ToStringAppender.addSpacer(composer, -735408357, modifier, 56.0f, composer);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    return Unit.INSTANCE;
                } else {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
        }
    }
}
