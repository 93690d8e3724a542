/*
 * Runs one deferred action picked by taskId. Each branch casts target and argument to the types it
 * expects, so an id paired with objects of other types throws ClassCastException when run
 * executes; any unmatched id falls to the final branch.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.os.PowerManager
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import com.facebook.AccessToken
import com.google.common.collect.ImmutableList
import androidx.media3.common.util.Util as MediaUtil
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.ralromex.logger.TvingLog
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

class ExpireTask(val taskId: Int, val target: Any, val argument: Any?) : Runnable {

    override fun run() {
        when (taskId) {
            1 -> (target as MediaSessionEventManager).update(argument as RemoteMedia)
            // The PendingDispatch holder is unwrapped to reach the ViewTagger.
            7 -> ((target as PendingDispatch).target as ViewTagger).dispatch(argument as DispatchItem, 3)
            9 -> {
                val task = target as Runnable
                val completion = argument as CompletionSignal
                try {
                    task.run()
                } finally {
                    completion.signal()
                }
            }
            // Ids 10 and 11 report the same way but read the name from different argument shapes.
            10 -> (target as StatusReporter).report((argument as NamedItem).name, ItemStatus.ADDED)
            11 -> (target as StatusReporter).report((argument as ItemWrapper).item.name, ItemStatus.REMOVED)
            13 -> {
                val registry = target as VersioningCache
                val key = argument
                // Check and removal share one lock, so the entry cannot change between them;
                // absent or non-pending entries stay.
                synchronized(registry.lock) {
                    val state = registry.entries.get(key) as VersionedEntry?
                    if (state != null && state is PendingVersion) {
                        registry.entries.remove(key)
                    }
                }
            }
            20 -> EventRecorder.record(target as String, argument as String, FloatArray(0))
            21 -> {
                val tracker = target as ViewTimingTracker
                val views = argument as Array<View>
                // A tag id of -1 skips that loop; with timestampTagId 5 and clearTagId -1, each
                // view is stamped and nothing is cleared.
                if (tracker.timestampTagId != -1) {
                    for (view in views) {
                        view.setTag(tracker.timestampTagId, System.nanoTime())
                    }
                }
                if (tracker.clearTagId != -1) {
                    for (view in views) {
                        view.setTag(tracker.clearTagId, null)
                    }
                }
            }
            24 -> setTextOrReportError()
            25 -> {
                val handle = target as CallbackHandle
                val source = argument as CallbackSource
                // A cancelled handle is left untouched, so the source never attaches to it.
                if (!handle.cancelled) {
                    handle.callback = source
                    source.attach(handle)
                }
            }
            else -> com.braze.images.f.a(target as Bitmap, argument as ImageView)
        }
    }

    /**
     * Chooses text in order: item.text if non-empty; otherwise the argument, unless the view
     * already shows text, in which case nothing changes.
     */
    private fun setTextOrReportError() {
        val item = this.target as ResultItem
        var text = this.argument as String
        // Reading item.view may throw; a failure skips the update and is logged below.
        val result = runCatching {
            item.view
        }
        if (result.isSuccess) {
            val textView = result.getOrNull() as TextView
            if (item.text.isNotEmpty()) {
                text = item.text
            } else if (!textView.text.isNullOrEmpty()) {
                return
            }
            textView.setText(text)
        }
        result.exceptionOrNull()?.let { error ->
            TvingLog.e(error.message)
        }
    }

}
