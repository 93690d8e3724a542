package unnamed

import com.ralromex.core.data.remote.source.live.BookmarkRemoteSource
import kotlinx.coroutines.CancellationException

/**
 * The channel bookmarks on the server (the DI's binding 198): the codes go to the remote source with
 * the request context's screen code and the app's OS code; a failed call answers a failed Result.
 */
class BookmarkDataSourceImpl(
    private val remoteSource: BookmarkRemoteSource,
    private val requestContext: StoreHolder,
) : BookmarkDataSource {
    /** A response without data is an empty list. */
    override suspend fun loadBookmarks(): Result<BookmarkData> = try {
        Result.success(remoteSource.getBookmarkList(requestContext.getLocaleTag(), OS_CODE).result ?: BookmarkData(emptyList(), null))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun registerBookmarkChannels(codes: List<String>): Result<Unit> = call {
        remoteSource.registerBookmarkChannels(codes, requestContext.getLocaleTag(), OS_CODE)
    }

    override suspend fun removeBookmarkChannels(codes: List<String>): Result<Unit> = call {
        remoteSource.removeBookmarkChannels(codes, requestContext.getLocaleTag(), OS_CODE)
    }

    private inline fun call(block: () -> Unit): Result<Unit> = try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    companion object {
        const val OS_CODE = "CSOD0200"
    }
}
