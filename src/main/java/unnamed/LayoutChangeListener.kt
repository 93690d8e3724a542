package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerControlView
import com.google.android.material.carousel.CarouselLayoutManager

class LayoutChangeListener(
    val target: Any,
    val id: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // id picks which target type this listener serves; target is cast to that type, so a
        // mismatched pair throws ClassCastException.
        when (id) {
            0 -> {
                val player = target as AdProxyManager
                val oldWidth = oldRight - oldLeft
                val oldHeight = oldBottom - oldTop

                // Only a real size change matters; a pure move with the same width and height is
                // ignored.
                if (view.width != oldWidth || view.height != oldHeight) {
                    com.brilavik.common.AdCountdownTask.i(
                        "addOnLayoutChangeListener change! view: w: ${view.width}, h: ${view.height}, " +
                                "mAdPlayer != null: ${player.mediaPlayerHolder != null}, " +
                                "mSurfaceCreated: ${player.surfaceReady}"
                    )
                    com.brilavik.common.AdCountdownTask.i("addOnLayoutChangeListener change! oldWidth: $oldWidth, oldHeight: $oldHeight")

                    // The surface is resized only while a media player holder exists.
                    if (player.mediaPlayerHolder != null) {
                        player.updateSurfaceSize(null)
                    }
                }
            }
            2 -> {
                val fragment = target as DownloadPlayerFragment

                // Publishes the visible on-screen rect of the aspect-ratio layout, or null when no
                // part of it is visible.
                if ((fragment.binding.ratioLayout as AspectRatioFrameLayout).getGlobalVisibleRect(fragment.subtitleBounds)) {
                    fragment.playbackStateFlow.updateValue(
                        Bounds(
                            fragment.subtitleBounds.left.toFloat(),
                            fragment.subtitleBounds.top.toFloat(),
                            fragment.subtitleBounds.right.toFloat(),
                            fragment.subtitleBounds.bottom.toFloat()
                        )
                    )
                } else {
                    fragment.playbackStateFlow.updateValue(null)
                }
            }
            3 -> {
                val sheet = target as LoginSelectBottomSheet
                // Without a context the orientation cannot be read, so nothing happens.
                val context = sheet.getContext() ?: return
                val newOrientation = context.resources.configuration.orientation

                // Layout changes fire often; onOrientationChanged runs only when the orientation
                // really differs from the stored one.
                if (newOrientation == sheet.orientation) return

                sheet.orientation = newOrientation
                sheet.applyHorizontalPadding(newOrientation)
            }
            4 -> {
                val controlView = target as PlayerControlView
                val moreDetailPopupWindow = controlView.r
                val moreDetailPopupWindowOffset = controlView.s
                // The popup is repositioned only when it is showing and the view's size changed.
                if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && moreDetailPopupWindow.isShowing) {
                    controlView.u()
                    // Anchors the popup to the right edge above the view: x = width - popup width
                    // - offset, y = -(popup height + offset).
                    moreDetailPopupWindow.update(
                        view,
                        controlView.width - moreDetailPopupWindow.width - moreDetailPopupWindowOffset,
                        -moreDetailPopupWindow.height - moreDetailPopupWindowOffset, -1, -1
                    )
                }
            }
            5 -> {
                val layout = target as CarouselHost
                val container = layout.container
                // Usable inner size of the container after removing its padding.
                val rootWidth = container.width - container.paddingLeft - container.paddingRight
                val rootHeight = container.height - container.paddingBottom - container.paddingTop
                val s = layout.headerView

                val s1Width = CarouselHost.measureWidth(s)
                // Header height includes its vertical margins when it has margin params; a missing
                // header counts as 0.
                val s1Height = if (s == null) 0
                else if (s.layoutParams is ViewGroup.MarginLayoutParams) {
                    s.height + (s.layoutParams as ViewGroup.MarginLayoutParams).topMargin + (s.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                } else s.height

                val s1Widthwithoutpadding = if (s == null) 0
                else s.paddingLeft + s.paddingRight
                val s1Heightwithoutpadding = if (s == null) 0
                else s.paddingTop + s.paddingBottom


                val s2Width = CarouselHost.measureWidth(layout.leadingView)

                val s1AndS2Width = CarouselHost.measureWidth(layout.trailingView) + s2Width
                val footer = layout.footerView
                val s5Height = if (footer == null) 0
                else if (footer.layoutParams is ViewGroup.MarginLayoutParams) {
                    footer.height + (footer.layoutParams as ViewGroup.MarginLayoutParams).topMargin + (footer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                } else footer.height

                // Needed width is the larger of the header width without padding and the leading
                // plus trailing widths.
                val combinedWidth = (s1Width - s1Widthwithoutpadding).coerceAtLeast(s1AndS2Width)
                // Footer height is counted twice, plus header height without its vertical padding.
                val combinedHeight = s5Height * 2 + (s1Height - s1Heightwithoutpadding)

                // fits becomes true unless the container is strictly larger than the content in
                // both directions.
                val shouldFit = !(rootWidth > combinedWidth && rootHeight > combinedHeight)

                // Relayout is posted only when fits flips, avoiding a post on every layout pass.
                if (layout.fits != shouldFit) {
                    layout.fits = shouldFit
                    view.post(LayoutRunnable(layout, 1))
                }

                val widthChanged = (right - left) != (oldRight - oldLeft)
                // While content does not fit, each width change posts a second adjustment.
                if (!layout.fits && widthChanged) {
                    view.post(LayoutRunnable(layout, 2))
                }

            }
            else -> {
                val fragment = target as PlayerFragment
                fragment.onLayoutUpdated()
            }
        }
    }
}
