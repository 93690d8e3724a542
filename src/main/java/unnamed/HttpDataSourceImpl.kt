package unnamed

/** Room DAO of DownloadDatabase (download_media and its subtitle/rating tables). */
abstract class HttpDataSourceImpl {
    /** The database the DAO queries, for queries run on it directly (DBUtil.performBlocking). */
    abstract val database: androidx.room.RoomDatabase
    abstract fun countProgressing(userNo: Long): Int
    abstract fun updatePlayingPosition(userNo: Long, mediaCode: String, playingPosition: Long)
    abstract fun resetQueueOrder(userNo: Long)
    abstract fun deleteSubtitles(mediaId: Long): Int
    abstract fun insertRating(rating: Rating): Long
    abstract fun findRating(mediaId: Long): Rating?
    abstract fun deleteRatings(mediaId: Long): Int
    abstract fun findMedia(mediaId: Long): Media2?
    abstract fun findCachedMedia(userNo: Long, mediaCode: String): Media2?
    abstract fun findSearchMedia(userNo: Long, mediaCode: String): Media2?
}
