/*
 * Exposes the CoroutineContext in which an implementer's coroutine work runs.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineContextProvider {
   CoroutineContext getCoroutineContext();
}
