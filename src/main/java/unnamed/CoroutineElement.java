/*
 * A coroutine context element that also has an updateContext call.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineElement extends CoroutineContext.Element {
    Object updateContext();
}
