/*
 * Loads remote data with a context and returns success or failure as a Result.
 */
package unnamed

import android.content.Context

interface RemoteLoader {
    suspend fun load(context: Context): Result<Any?>
}
