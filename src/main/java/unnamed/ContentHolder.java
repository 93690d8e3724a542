/*
 * Keeps an observable list of composable content lambdas and renders them in insertion order.
 * addContent appends a wrapped ComposeSwitchLambda to the shared SnapshotStateList, and
 * renderContents invokes every entry inside one restart group that re-registers itself for
 * recomposition.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentHolder {
    public final SnapshotStateList contents = new SnapshotStateList();

    /**
     * Bit 8 of the mask marks the lambda argument as omitted, so it is replaced with null.
     */
    public static void addContent(ContentHolder contentHolder, Function2 function2, ComposableLambda composableLambda, Function0 function0, int i) {
        if ((i & 8) != 0) {
            composableLambda = null;
        }
        contentHolder.contents.add(androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1789283891, true, new ComposeSwitchLambda(function2, contentHolder, composableLambda, function0)));
    }

    public final void renderContents(ContentParams contentParams, Composer composer, int i) {
        composer.startRestartGroup(-798501095);
        int changed = (composer.changedInstance(contentParams) ? 4 : 2) | i | (composer.changedInstance(this) ? 32 : 16);
        // Skips only when (changed & 19) equals 18, meaning both inputs are reported unchanged (2
        // and 16) and bit 1 is clear; for example, 18 skips and 20 runs.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            SnapshotStateList contents = this.contents;
            int size = contents.size();
            // The size is read once, and each entry receives only the params bits (changed & 14).
            for (int index = 0; index < size; index++) {
                ((kotlin.jvm.functions.Function3) contents.get(index)).invoke(contentParams, composer, Integer.valueOf(changed & 14));
            }
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope u = composer.endRestartGroup();
        if (u != null) {
            u.updateScope((Function2) new SwitchLambda5(this, contentParams, i, 10));
        }
    }
}
