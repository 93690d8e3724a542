/*
 * Returns a fresh random (version 4) UUID string on each call.
 */
package unnamed

import java.util.UUID

fun generateInstanceId(): String = UUID.randomUUID().toString()
