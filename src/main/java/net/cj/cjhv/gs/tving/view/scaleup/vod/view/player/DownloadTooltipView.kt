/*
 * Shows a download tooltip with an up or down arrow and a close button, and removes itself through
 * a callback the caller supplies. setOnCloseClickFunction wires that callback to the close button
 * and also schedules it to run after 30 seconds on the main thread. Both paths first clear pending
 * handler work, so the timer and the button do not both fire the callback. If the view leaves the
 * window while the timer is still pending, the stored runnable is posted at once.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod.view.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ralromex.logger.TvingLog
import g70.DownloadTooltipBinding
import ua0.ArrowDirection

class DownloadTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = DownloadTooltipBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * A main-looper handler, so the delayed close runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var autoRemoveRunnable: Runnable? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A non-null runnable means the 30-second timer has neither fired nor been cancelled.
        autoRemoveRunnable?.let { handler.post(it) }
    }

    fun setArrow(arrowType: ArrowDirection) {
        when (arrowType) {
            ArrowDirection.UP -> {
                binding.downloadTooltipUpArrow.visibility = View.VISIBLE
                binding.downloadTooltipDownArrow.visibility = View.GONE
            }

            ArrowDirection.DOWN -> {
                binding.downloadTooltipUpArrow.visibility = View.GONE
                binding.downloadTooltipDownArrow.visibility = View.VISIBLE
            }
        }
    }

    fun setOnCloseClickFunction(onCloseClickFunction: () -> Unit) {
        binding.ivDownloadTooltipClose.setOnClickListener {
            TvingLog.d("binding.ivDownloadTooltipClose.setOnClickListener")
            cancelAutoRemove()
            onCloseClickFunction.invoke()
        }
        setAutoRemoveTooltip(onCloseClickFunction)
    }


    private fun setAutoRemoveTooltip(onCloseClickFunction: () -> Unit) {
        autoRemoveRunnable = Runnable {
            cancelAutoRemove()
            onCloseClickFunction.invoke()
        }
        handler.postDelayed(autoRemoveRunnable!!, 30_000)
    }

    private fun cancelAutoRemove() {
        // A null token removes every callback and message queued on this handler, not just
        // autoRemoveRunnable.
        handler.removeCallbacksAndMessages(null)
        autoRemoveRunnable = null
    }
}
