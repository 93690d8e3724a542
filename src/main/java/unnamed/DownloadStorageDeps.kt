package unnamed

/** The download cache, the cookie stores of the media and licence requests, and the data sources. */
class DownloadStorageDeps(
    val cacheManager: CacheManager,
    val headersManager: HeadersManager,
    val licenseHeadersManager: HeadersManager,
    val dataSourceFactory: androidx.media3.datasource.DataSource.Factory,
    val offlineDataSourceFactory: androidx.media3.datasource.DataSource.Factory,
)
