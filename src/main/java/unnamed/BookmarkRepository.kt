package unnamed

/**
 * One bookmark use case over [dataSource], chosen by [kind] as the DI builds it: 0 registers the
 * channels it is given, 1 removes them.
 */
class BookmarkRepository(
    private val dataSource: BookmarkDataSource,
    private val kind: Int,
) {
    suspend fun execute(codes: List<String>): Result<Unit> =
        if (kind == 0) dataSource.registerBookmarkChannels(codes) else dataSource.removeBookmarkChannels(codes)
}
