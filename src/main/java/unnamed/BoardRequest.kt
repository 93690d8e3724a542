package unnamed

import androidx.compose.runtime.MutableState

// The owners that DispatchLambda9's cases read.

/** A board request whose state a reader observes (kind 4 reads it). */
interface BoardRequest {
    val state: MutableState<Any?>

    /** Sends a request (a StringRequest url or a BundleRequest) to the board (ArticleListLoader's submitString/submitBundle). */
    suspend fun emit(value: Any?)
}
