package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The space the downloads take in their cache directory, re-read when the main screen is restored. */
class DownloadUsage(private val directory: java.io.File) {
    val totalDataSize = MutableStateFlow(0L)

    fun deductTotalDataSize() {
        totalDataSize.value = directory.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }
}
