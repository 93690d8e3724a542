package unnamed

import java.util.Timer

/** The codeless view indexer's schedule: the timer that runs the index task every second, and the digest of the last tree sent. */
class IndexingJob {
    @JvmField var timer: Timer? = null
    @JvmField var lastDigest: String? = null

    companion object {
        @JvmField val TAG: String = IndexingJob::class.java.canonicalName ?: ""
    }
}
