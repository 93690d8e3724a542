package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadIndex

// Player and download names the core reads under their compiled names.
typealias Downloading = DownloadProgress
typealias Callback = () -> Unit
typealias DownloadManager = androidx.media3.exoplayer.offline.DownloadManager

val DownloadManager.taskStore: DownloadIndex get() = downloadIndex
fun DownloadIndex.findTask(id: String): Download? = getDownload(id)
val Download.status: Int get() = state
val DownloadManager.isDownloading: Boolean get() = downloadsPaused
val DownloadManager.activeCount: Int get() = notMetRequirements

object OpenDownloadEvent : NavigationEvent()

interface ContentEvent

data class ContentValueEvent(val contentCode: String, val value: Long, val enabled: Boolean) : ContentEvent

fun ContentEvent(contentCode: String, value: Long, enabled: Boolean): ContentEvent = ContentValueEvent(contentCode, value, enabled)

data class MediaRequest(val code: String, val message: String)

interface InsetsListener : OnApplyWindowInsetsListener

/** Pads the owner's view by the system bars and display cutout, keeping the insets for its children. */
fun InsetsListener(owner: Any, kind: Int): InsetsListener = object : InsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        if (kind == 7) v.setPadding(v.paddingLeft, bars.top, v.paddingRight, v.paddingBottom)
        else v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }
}
