package unnamed

/**
 * Mode 0 collects start2 and any other mode collects observe, each tagging its collector with 0 or
 * 1.
 */
suspend fun ObserveItemsCoroutine(fragment: FloatingWebFragment, key: String, mode: Int) {
    // The cast throws if the source is not a DownloadManagerImpl.
    val source = fragment.purchaseViewModel.source as DownloadManagerImpl
    // mode 0 reads one stream for the key, any other mode reads the second one
    if (mode == 0) {
        source.start2(key).collect(EventCollector2(fragment, key, 0))
    } else {
        source.observe(key).collect(EventCollector2(fragment, key, 1))
    }
}
