package unnamed

/** Room DAO of DownloadDatabase (download_media and its subtitle/rating tables). */
abstract class HttpDataSourceImpl
