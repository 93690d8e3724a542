package unnamed

import kotlinx.coroutines.flow.Flow

/** Stored switches the VOD player reads: [changes] gives the stored flag now and after each change; [isEnabled] whether a content type may play. */
interface ContentPreferenceStore {
    val changes: Flow<Boolean>
    suspend fun isEnabled(type: ContentKind): Result<Boolean>
}
