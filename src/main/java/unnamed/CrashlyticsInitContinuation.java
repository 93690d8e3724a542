/*
 * Holds the state of a suspended awaitDelay call on an initializer. result and label survive
 * suspension, and invokeSuspend re-enters awaitDelay with this object when the coroutine resumes.
 */
package unnamed;

import com.ralromex.core.analytics.crashlytics.CrashlyticsInitializer;

public final class CrashlyticsInitContinuation extends sk2 {
    public Object result;
    public int label;
    public final CrashlyticsInitializer initializer;

    public CrashlyticsInitContinuation(CrashlyticsInitializer crashlyticsInitializer, sk2 continuation) {
        super(continuation);
        this.initializer = crashlyticsInitializer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return CrashlyticsInitializer.awaitDelay(this.initializer, null, this);
    }
}
