/*
 * Two composable bodies share this Function2, and caseIndex picks one on each call. Case 0 emits a
 * layout node: it uses a modifier built from size, a layout policy and a key hash, then runs
 * content with DefaultRowScope as its children. Any other index renders through pwe.a, passing the
 * ContentTypography bodyStyle and a cached lambda that is a new instance with index 0 and the same
 * size and content. A nonzero instance is therefore the outer entry point, and index 0 is its
 * inner body.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda22 implements Function2 {
    public final int caseIndex;
    public final e82 content;
    public final float size;

    /**
     * The argument order (size, content, index) differs from the field order, and the default case
     * depends on it when it builds the index-0 instance.
     */
    public ComposeLambda22(float f, e82 content, int i) {
        this.caseIndex = i;
        this.size = f;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) first;
                int flags = ((Number) second).intValue();
                // Worked flags: 2 gives (2 & 3) == 2, so the changed argument is false and the low
                // bit is 0, which lets the composer skip; 0 gives true and the body runs.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Modifier sized = tzd.a(Modifier.Companion, Float.NaN, this.size);
                    Alignment.Vertical verticalAlignment = AlignmentCompanion.verticalAlignment;
                    RowLayoutPolicy policy = RowLayoutPolicies.rememberPadding(Alignment3.arrangement, verticalAlignment, composer, 54);
                    int hashCode = Long.hashCode(composer.T);
                    CompositionLocalScope localScope = composer.l();
                    Modifier materialized = ComposableSection.materialize(composer, sized);
                    LayoutNodeCompanion.COMPANION.getClass();
                    // The node is started here, and its policy, local scope, key hash and modifier
                    // are set only afterwards, so content runs inside a node that is already set
                    // up.
                    composer.j0();
                    // composer.S chooses between creating the node through NodeFactories.factory
                    // and calling s0.
                    if (composer.S) {
                        composer.k(NodeFactories.factory);
                    } else {
                        composer.s0();
                    }
                    ComposeLayoutKt.set(composer, policy, TypeSystemBridge.floatHolderC);
                    ComposeLayoutKt.set(composer, localScope, TypeSystemBridge.floatHolderB);
                    ComposeLayoutKt.setKeyHash(composer, hashCode);
                    ComposeLayoutKt.update(composer);
                    ComposeLayoutKt.set(composer, materialized, TypeSystemBridge.floatHolderA);
                    // The content lambda receives DefaultRowScope and the flags value 6, then
                    // endNode closes the node opened above.
                    this.content.invoke(DefaultRowScope.INSTANCE, composer, 6);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                int flags = ((Number) second).intValue();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // A fresh index-0 ComposeLambda22 is handed to rememberCachedComposableLambda
                    // under the fixed key -1496122510, together with the bodyStyle read through
                    // composer.j.
                    pwe.a(((ContentTypography) composer.j(TypographyLocals.current)).bodyStyle, ComposeUiUtils.rememberCachedComposableLambda(-1496122510, new ComposeLambda22(this.size, this.content, 0), composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
