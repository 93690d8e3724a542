/*
 * A tooltip view that places a balloon and a down-pointing arrow above a download button by
 * setting horizontal biases with a ConstraintSet. positionTooltip waits on a main-thread handler
 * until the layout has been measured, then applies the biases, limits the message width and calls
 * back. setOnCloseClickFunction wires the close button and schedules an automatic dismissal, and
 * both paths clear pending handler work before invoking the same callback. Detaching cancels
 * pending work but still posts the dismissal if one is outstanding.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod.view.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.common.customview.TrimmedWidthTextView
import sx.DownloadTooltipBinding

class DownloadBottomMenuTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = DownloadTooltipBinding.inflate(LayoutInflater.from(context), this, true)
    private val handler = Handler(Looper.getMainLooper())
    private var autoRemoveRunnable: Runnable? = null

    fun positionTooltip(
        downloadBtnCenterX: Int,
        onLayoutChanged: () -> Unit,
    ) {
        with(binding) {
            val tooltipMarginStart = (layoutDownloadTooltip.layoutParams as? MarginLayoutParams)?.marginStart ?: 0
            val tooltipWidth = layoutDownloadTooltip.measuredWidth.toFloat()
            val balloonWidth = layoutDownloadBalloon.measuredWidth.toFloat()

            // A zero width means layout has not been measured yet, so the call retries every 100
            // ms with the same arguments until both widths are positive.
            if (tooltipWidth <= 0 || balloonWidth <= 0) {
                handler.postDelayed({
                    positionTooltip(downloadBtnCenterX, onLayoutChanged)
                }, 100)
                return
            }

            // 화살표를 다운로드 버튼의 중앙에 위치
            val arrowBias = (downloadBtnCenterX.toFloat() - (tooltipMarginStart / 2)) / tooltipWidth

            // 툴팁이 위치할 x좌표(px) 계산 후 bias값으로 변환
            val balloonStartPx = when {
                // Worked example with balloonWidth 200, measuredWidth 1000 and margin 20: centre
                // 80 gives bias 0, centre 950 gives bias 1, and centre 500 gives 480/1000 = 0.48.
                downloadBtnCenterX in 0..(balloonWidth / 2).toInt() -> 0f
                downloadBtnCenterX.toFloat() in ((measuredWidth - balloonWidth / 2)..measuredWidth.toFloat()) -> measuredWidth.toFloat()
                else -> downloadBtnCenterX.toFloat() - tooltipMarginStart
            }
            val balloonBias = balloonStartPx / measuredWidth

            ConstraintSet().apply {
                clone(layoutDownloadTooltip)
                setHorizontalBias(R.id.layout_download_balloon, balloonBias)
                setHorizontalBias(R.id.v_download_tooltip_arrow_down, arrowBias)
                applyTo(layoutDownloadTooltip)
            }

            // 닫기 버튼과 텍스트가 겹치지 않도록
            textTooltipMessage.maxWidth =
                (tooltipWidth - ((textTooltipMessage.layoutParams as? MarginLayoutParams)?.marginStart ?: 0)
                        - ((textTooltipMessage.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0)
                        - btnTooltipClose.measuredWidth).toInt()

            onLayoutChanged()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Dropping the pending retries and the timer first, then reposting the dismissal, keeps
        // onCloseClick firing once after detach.
        handler.removeCallbacksAndMessages(null)
        autoRemoveRunnable?.let {
            handler.post(it)
        }
    }

    fun setOnCloseClickFunction(onCloseClick: () -> Unit) {
        binding.btnTooltipClose.setOnClickListener {
            // Nulling the runnable stops a later detach from invoking the callback a second time.
            handler.removeCallbacksAndMessages(null)
            autoRemoveRunnable = null
            onCloseClick()
        }
        setAutoRemoveTooltip(onCloseClick)
    }

    // 30초 후 자동으로 사라지도록
    private fun setAutoRemoveTooltip(onCloseClick: () -> Unit) {
        autoRemoveRunnable = Runnable {
            handler.removeCallbacksAndMessages(null)
            autoRemoveRunnable = null
            onCloseClick()
        }
        // 30000 ms is the 30-second delay.
        handler.postDelayed(autoRemoveRunnable!!, 30000)
    }
}
