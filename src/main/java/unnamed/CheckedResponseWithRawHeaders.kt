/*
 * Pairs a checked response value of any type with its raw headers.
 */
package unnamed

import unnamed.Headers

internal data class CheckedResponseWithRawHeaders(
    val checkedResponse: Any?,
    val headers: Headers,
)
