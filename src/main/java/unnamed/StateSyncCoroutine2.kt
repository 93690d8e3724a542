package unnamed

/** Scrolls the pager to [index] if it is not already there. */
suspend fun ensurePage(owner: PlayerPager, index: Int) {
    // Skips the scroll when the pager already shows the page.
    if (owner.currentPage() != index) owner.scrollTo(index)
}

/** Scrolls the pager to [index]. */
suspend fun forcePage(owner: PlayerPager, index: Int) {
    owner.scrollTo(index)
}

/** Waits for the pager, then applies the offset of page [index]. */
suspend fun applyPageOffset(owner: PlayerPager, index: Int) {
    // Waits for idle so the offset is not overwritten by a scroll still running.
    owner.awaitIdle()
    owner.applyScroll(0f, true, owner.pageOffset(index))
}
