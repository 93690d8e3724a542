/*
 * Handles a countdown close: emits the time since _previousPositionMs, appends it to the watch
 * record when positive, then emits the close event and a Playing viewer state.
 */
package unnamed

private suspend inline fun ShortDramaViewModel.countdownRefreshCollector(countDownType: Int) {
    val holdSeek = System.currentTimeMillis() - _previousPositionMs.value
    _seekStartPositionMs.emit(holdSeek)
    if (holdSeek > 0) {
        // 감상 기록에 추가
        val shadowingCurrentWatchRecord = _watchedEpisodesRecord.value
        val newWatchRecord = shadowingCurrentWatchRecord + holdSeek
        _watchedEpisodesRecord.emit(newWatchRecord)
        // Seek end is the updated record's last index, not a time value.
        val holdSeekWatchRecordPosition = newWatchRecord.lastIndex.toLong()
        _seekEndPositionMs.emit(holdSeekWatchRecordPosition)
    }

    _countDownCloseEvent.emit(countDownType)
    // 비디오 뷰어 상태를 playing으로 변경
    _videoViewerState.emit(ShortDramaViewerState.Playing())
}
