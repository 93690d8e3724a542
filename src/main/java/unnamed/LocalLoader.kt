/*
 * Loads a value with a Context, returning any failure inside Result.
 */
package unnamed

import android.content.Context

interface LocalLoader {
    suspend fun load(context: Context): Result<Any?>
}
