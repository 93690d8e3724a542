/*
 * Resumption frame for the suspending CrashlyticsInitializer.initialize call. When resumed, it
 * stores the incoming result, marks its label and re-enters initialize with itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.ralromex.core.analytics.crashlytics.CrashlyticsInitializer;

public final class CrashlyticsInitContinuation2 extends Continuation3 {
    public Object result;
    public int label;
    public final CrashlyticsInitializer initializer;

    public CrashlyticsInitContinuation2(CrashlyticsInitializer initializer, Continuation3 completion) {
        super(completion);
        this.initializer = initializer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entry, following the Kotlin suspend-function
        // convention for marking a resumed frame.
        this.label |= Integer.MIN_VALUE;
        Object value = CrashlyticsInitializer.initialize(this.initializer, null, this);
        // The suspended marker is passed up unchanged; any other value is wrapped in Result2.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result2<>(value);
    }
}
