/*
 * Captures the arguments of one LivePlayerLabel composable call. When invoked with a Composer and
 * an Integer, it replays them with the captured flags.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper2 implements Function2 {
    public final Modifier item;
    public final boolean enabled;
    public final long duration;
    public final float alpha;
    public final String label;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableLambdaWrapper2(Modifier combinableContext, boolean z, long j, float f, String str, int i, int i2) {
        this.item = combinableContext;
        this.enabled = z;
        this.duration = j;
        this.alpha = f;
        this.label = str;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked and its value is unused. The lowest bit of the
        // captured changed flags is set before interleaveBits; for example, flags 6 become 7
        // first.
        int i = ComposeUtils3.interleaveBits(this.changedFlags | 1);
        ComposeLayoutHelper.LivePlayerLabel(this.item, this.enabled, this.duration, this.alpha, this.label, composer, i, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
