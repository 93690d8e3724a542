package unnamed

/** 지정한 페이지의 항목을 선택 상태에 추가하고 누적 시간과 현재 페이지를 갱신한다 */
suspend fun ChannelListViewModel.playbackSync(targetPage: Int, intervalMs: Long) {
    // Skips when no page is active or the target page was already recorded, so repeated calls for
    // one page add time only once.
    if (activePage.value < 0) return
    if (lastWatchPage.value == targetPage) return

    val positions = listData.value
    if (positions.isEmpty()) return
    // Wraps the page into the list, e.g. page 7 over 5 items gives index 2; an empty list is
    // skipped above.
    val realIndex = targetPage % positions.size
    val current   = positions.getOrNull(realIndex) ?: return

    selectedIndices.value  = ListUpdater.plusElement(selectedIndices.value, current.mediaInfo.id)
    totalSecondsFlow.value += intervalMs
    lastWatchPage.value     = targetPage
    selectedPositionId.value = listData.value.getOrNull(realIndex)?.group?.positionId ?: -1
}
