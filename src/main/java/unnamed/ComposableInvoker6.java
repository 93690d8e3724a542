/*
 * A Compose lambda. When invoked with a Composer, it calls MediaUtils.ScheduleList on the stored
 * MultiBand, passing the stored change flags after ORing in 1 and running them through
 * ComposeUtils2.interleaveBits. It then returns Unit.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker6 implements Function2 {
    public final int classId;
    public final MultiBand multiBand;
    public final int changed;

    public ComposableInvoker6(MultiBand multiBand, int changedFlags, int classId) {
        this.classId = classId;
        this.multiBand = multiBand;
        this.changed = changedFlags;
    }

    @Override
    public final Object invoke(Object scopeObj, Object flagsObj) {
        int classId = this.classId;
        Composer scope = (Composer)scopeObj;
        ((Integer)flagsObj).intValue();
        // All three branches, default included, make the same call, so classId does not change the
        // outcome.
        switch (classId) {
            case 0:
                int changeFlags = ComposeUtils2.interleaveBits(this.changed | 1);
                MediaUtils.ScheduleList(this.multiBand, scope, changeFlags);
                return Unit.INSTANCE;
            case 1:
                int changeFlagsC = ComposeUtils2.interleaveBits(this.changed | 1);
                MediaUtils.ScheduleList(this.multiBand, scope, changeFlagsC);
                return Unit.INSTANCE;
            default:
                int changeFlagsCD = ComposeUtils2.interleaveBits(this.changed | 1);
                MediaUtils.ScheduleList(this.multiBand, scope, changeFlagsCD);
                return Unit.INSTANCE;
        }
    }
}
