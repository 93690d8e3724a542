/*
 * Stores the arguments of one composable call and replays them when invoked with a Composer and an
 * Integer. kind chooses the target: TintedContainer for 0, AnimatedContainerColor for 1 and
 * TintedContent for any other value. Each path returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback. kind picks the composable, and content must be a ComposableLambda for
 * kinds 0 and 1, otherwise a Modifier.
 */
public final class ComposableCallback implements Function2 {
    public final int kind;
    public final long first;
    public final long second;
    public final boolean flag;
    public final Object content;
    public final int changed;

    /**
     * Argument order differs from field order: the two longs come first, changed is the fifth
     * argument and kind the last.
     */
    public ComposableCallback(long j, long j2, boolean z, Object obj, int i, int i2) {
        this.kind = i2;
        this.first = j;
        this.second = j2;
        this.flag = z;
        this.content = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only cast and null-checked. The int passed on is always
        // interleaveBits of changed with its lowest bit set, e.g. changed 4 becomes
        // interleaveBits(5).
        int i = this.kind;
        int i2 = this.changed;
        long j = this.second;
        long j2 = this.first;
        Object obj3 = this.content;
        switch (i) {
            case 0:
                ComposableLambda composableLambda = (ComposableLambda) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                TintedContainers.TintedContainer(j2, j, this.flag, composableLambda, composer, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                ComposableLambda composableLambda2 = (ComposableLambda) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeSheetComponents.AnimatedContainerColor(j2, j, this.flag, composableLambda2, composer2, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            // Negative kinds and kinds of 2 or more all take this branch, so content must be a
            // Modifier here or the cast throws ClassCastException.
            default:
                Modifier combinableContext = (Modifier) obj3;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                TintedContents.TintedContent(j2, j, this.flag, combinableContext, composer3, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
