/*
 * Holds one constant that names the experimental coroutine Continuation type as a ConditionTarget.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ContinuationTypes {
    public static final ConditionTarget EXPERIMENTAL_CONTINUATION = new ConditionTarget("kotlin.coroutines.experimental.Continuation");
}
