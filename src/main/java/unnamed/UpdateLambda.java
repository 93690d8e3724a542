/*
 * Compose function that calls render on the captured LoadingSpinner with the captured scale,
 * duration and modifier, using the fixed flag value 3073 rather than flags from the caller.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateLambda implements Function2 {
    public final LoadingSpinner this$0;
    public final Modifier $endTimeStamp;
    public final float $scale;
    public final long $duration;

    /**
     * The trailing int constructor argument is not stored.
     */
    public UpdateLambda(LoadingSpinner appLogging, Modifier radiusContext, float xAxisJankDistance, long j, int i) {
        this.this$0 = appLogging;
        this.$endTimeStamp = radiusContext;
        this.$scale = xAxisJankDistance;
        this.$duration = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The integer argument is cast and null-checked by getClass on the next line, but its
        // value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = ComposeUtils2.updateChangedFlags(3073);
        this.this$0.render(this.$scale, changed, this.$duration, composer, this.$endTimeStamp);
        return Unit.INSTANCE;
    }
}
