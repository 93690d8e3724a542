/*
 * Loads media info for a content code by choosing a repository call from the code's prefix, after
 * first turning a program code into an episode code.
 */
package unnamed

class MediaInfoLoader(private val repository: MediaInfoRepository, private val mediaCode: String, private val scheduleCode: String?, private val channelCode: String?, private val isPreview: Boolean, private val isInAudioMode: Boolean, private val isTimeShift: Boolean, private val timeShiftScheduleId: String?) : suspend () -> MediaInfo2 {
    override suspend fun invoke(): MediaInfo2 {
        var resolvedCode = mediaCode
        // A program code is first resolved to one of its episode codes
        if (resolvedCode.startsWith("P", false)) {
            repository.logProgramCodeRequested(resolvedCode)
            resolvedCode = repository.resolveEpisodeCode(resolvedCode, repository.contentApi.programRecommendVod(resolvedCode))
        }
        // Prefix checks are case-sensitive and run in order: SB uses the episode fetch, L uses the
        // code fetch, and anything else uses the general fetch, which is the only one given the
        // preview, audio and time-shift flags.
        return when (true) {
            resolvedCode.startsWith("SB", false) -> repository.fetchMediaInfoForEpisode(resolvedCode, scheduleCode, channelCode)
            resolvedCode.startsWith("L", false) -> repository.fetchMediaInfoForCode(resolvedCode, scheduleCode, channelCode)
            else -> repository.fetchMediaInfo(resolvedCode, isPreview, isInAudioMode, isTimeShift, timeShiftScheduleId, scheduleCode, channelCode)
        }
    }
}
