/*
 * A coroutine cancellation exception type with no message or fields.
 */
package unnamed

import kotlinx.coroutines.CancellationException

class BoardRefresh : CancellationException()
