/*
 * Logs the request parameters, then builds a MediaInfoLoader from the view model's repository. It
 * collects the loader's single result as a flow back into the view model through an adapter.
 */
package unnamed

import com.ralromex.logger.TvingLog
import kotlinx.coroutines.flow.asFlow

class MediaInfoCollector(private val mediaInfoSource: PlayerViewModel, private val mediaCode: String, private val isPreview: Boolean, private val isInAudioMode: Boolean, private val isTimeShift: Boolean, private val timeShiftScheduleId: String) {
    suspend fun run() {
        val mediaInfoRepository = mediaInfoSource.mediaInfoRepository as MediaInfoRepository
        val message = "getMediaInfo() called with: mediaCode = " + this.mediaCode + ", isPreview = " + this.isPreview + ", isInAudioMode = " + this.isInAudioMode + ", isTimeShift = " + this.isTimeShift + ", timeShiftScheduleId = " + this.timeShiftScheduleId
        // The debug line is written only when a logger is installed, but the message string is
        // built either way.
        if (AppLogging.logger != null) {
            TvingLog.d("MediaInfoRepository", message, 3)
        }
        MediaInfoLoader(mediaInfoRepository, this.mediaCode, null, null, this.isPreview, this.isInAudioMode, this.isTimeShift, this.timeShiftScheduleId).asFlow().collect(CollectorAdapter(this.mediaInfoSource, 11))
    }
}
