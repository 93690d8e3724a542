// Library copy (served: com.google.android.material:material, androidx.media3:media3-ui; not served: the Kakao user SDK): members R8 merged into LayoutChangeListener; kept out of the build.
// Case 1 of onLayoutChange(): material's CarouselLayoutManager size-change listener (reposts the keyline refresh).
package unnamed

// case of LayoutChangeListener.onLayoutChange()'s when (id)
            1 -> {
                val snapHelper = target as CarouselLayoutManager
                // A change at any edge counts, so a shift that keeps the same size still reposts
                // the refresh.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // Posting runs the refresh after the current layout callback returns, not
                    // inside it.
                    view.post(ActionRunnable(snapHelper, 14))
                }
            }
// Cases 3 (the Kakao SDK's LoginSelectBottomSheet orientation padding), 4 (media3-ui PlayerControlView's settings-popup repositioning) and 5 (media3-ui PlayerControlViewLayoutManager's minimal-mode check) of onLayoutChange()'s when (id); only kinds 0 and 1 are constructed.
            3 -> {
                val sheet = target as LoginSelectBottomSheet
                // A sheet with no context has nothing to pad, so the callback stops here.
                val context = sheet.getContext() ?: return
                val newOrientation = context.resources.configuration.orientation

                // Layout passes without a rotation leave the padding as it is.
                if (newOrientation == sheet.orientation) return

                // The orientation is stored before the padding is applied, so later passes in the
                // same orientation return early.
                sheet.orientation = newOrientation
                sheet.applyHorizontalPadding(newOrientation)
            }
            4 -> {
                val controlView = target as PlayerControlView
                val moreDetailPopupWindow = controlView.r
                val moreDetailPopupWindowOffset = controlView.s
                // Only a change in width or height counts, and only while the popup is showing. A
                // pure move, such as left going from 0 to 10 with the same width, is skipped.
                if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && moreDetailPopupWindow.isShowing) {
                    controlView.u()
                    // With a 1080 px view, a 400 px popup and a 12 px offset, x = 1080 - 400 - 12
                    // = 668. The y offset lifts the popup by its own height plus the offset, and
                    // -1, -1 keep its current size.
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
                // This is the space inside the container's padding that the needed size is
                // compared with.
                val rootWidth = container.width - container.paddingLeft - container.paddingRight
                val rootHeight = container.height - container.paddingBottom - container.paddingTop
                val s = layout.headerView

                val s1Width = CarouselHost.measureWidth(s)
                // The header's height includes its vertical margins when it has margin params, and
                // a missing header counts as 0.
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

                // The needed width is the larger of the header's width without its padding and the
                // leading plus trailing widths.
                val combinedWidth = (s1Width - s1Widthwithoutpadding).coerceAtLeast(s1AndS2Width)
                // With a 40 footer and a 100 header that has 20 padding, the needed height is 40 *
                // 2 + 80 = 160.
                val combinedHeight = s5Height * 2 + (s1Height - s1Heightwithoutpadding)

                // The flag becomes true unless both axes have strictly more room than needed. A
                // root width of 500 against a needed 500 sets it.
                val shouldFit = !(rootWidth > combinedWidth && rootHeight > combinedHeight)

                // Kind 1 is posted only when the flag flips, so repeated passes with the same
                // outcome post nothing.
                if (layout.fits != shouldFit) {
                    layout.fits = shouldFit
                    view.post(LayoutRunnable(layout, 1))
                }

                val widthChanged = (right - left) != (oldRight - oldLeft)
                // While the flag is false, every width change posts kind 2, and height-only
                // changes post nothing.
                if (!layout.fits && widthChanged) {
                    view.post(LayoutRunnable(layout, 2))
                }

            }
