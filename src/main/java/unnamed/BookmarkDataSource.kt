package unnamed

/** The channels the user has bookmarked on the server: channels are added or removed by code. */
interface BookmarkDataSource {
    /** The user's bookmarked channels, in bands. */
    suspend fun loadBookmarks(): Result<BookmarkData>

    suspend fun registerBookmarkChannels(codes: List<String>): Result<Unit>

    suspend fun removeBookmarkChannels(codes: List<String>): Result<Unit>
}
