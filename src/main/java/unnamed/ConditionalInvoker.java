/*
 * Function1 that ignores its argument and runs the action only while job.e() returns false. The
 * kind field is kept, but both switch branches act the same.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalInvoker implements Function1 {
    public final int kind;
    public final Job job;
    public final Function0 action;

    public ConditionalInvoker(Job job, Function0 function0, int i) {
        this.kind = i;
        this.job = job;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // If job.e() is true, the action is skipped and Unit is still returned.
                if (!this.job.e()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (!this.job.e()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
