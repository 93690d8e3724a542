/*
 * Compose lambda that draws SkeletonBar from the stored start coordinates and size. invoke passes
 * the constant 439 through updateChangedFlags as the changed flags, and only null-checks its
 * Integer argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlotLambda implements Function2 {
    public final float xStart;
    public final float yStart;
    public final float size;

    public PlotLambda(float xStart, float yStart, float size, int flags) {
        this.xStart = xStart;
        this.yStart = yStart;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext Heading = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        
        int changed = ComposeUtils2.updateChangedFlags(439);
        ScheduleComposeKt.SkeletonBar(this.xStart, this.yStart, this.size, (ComposeContext) Heading, changed);
        return Unit.INSTANCE;
    }
}
