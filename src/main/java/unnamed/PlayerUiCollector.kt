/*
 * Flow collector that applies emitted values to a ShortsItemFragment's views, with the branch
 * chosen by kind. 0 sets the video resize mode and thumbnail scaling from a ResizeMode. 1 pages
 * the ViewPager2 by a PageDirection. Any other kind toggles the surface view. The first two
 * branches need the fragment's binding and throw if it is null; the last one skips instead.
 */
package unnamed

import android.view.SurfaceView
import android.widget.ImageView
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.viewpager2.widget.ViewPager2

class PlayerUiCollector(
    val owner: ShortsItemFragment,
    val kind: Int
) : FlowCollector2 {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val mode = value as ResizeMode
                val binding = owner.binding!!
                val aspectRatioLayout = binding.aspectRatioLayout as AspectRatioFrameLayout
                // In Media3, resize mode 0 is RESIZE_MODE_FIT and 4 is RESIZE_MODE_ZOOM, so full
                // mode fills the frame and crops.
                val resizeMode: Int = when (mode) {
                    ResizeModeOriginal -> 0
                    ResizeModeFull -> 4
                }
                aspectRatioLayout.setResizeMode(resizeMode)
                val imageBinding = owner.binding!!
                val imageView = imageBinding.thumbnailImage as ImageView
                // The thumbnail's scale type mirrors the video's, so the still image and the video
                // frame crop alike.
                val type: ImageView.ScaleType = when (mode) {
                    ResizeModeOriginal -> ImageView.ScaleType.FIT_CENTER
                    ResizeModeFull -> ImageView.ScaleType.CENTER_CROP
                }
                imageView.scaleType = type
            }
            1 -> {
                val direction = value as PageDirection
                val binding = owner.binding!!
                val pager = binding.viewPager as ViewPager2
                val adapter = pager.adapter
                // With no adapter there are no pages, so the value is ignored.
                if (adapter == null) {
                    return
                }
                var currentItem = pager.currentItem
                var itemCount = adapter.itemCount
                when (direction) {
                    NextPage -> {
                        // The pre-decrement turns the count into the last index. With 5 items and
                        // currentItem 3, 3 < 4 moves to page 4; at page 4 nothing happens.
                        if (currentItem < --itemCount) {
                            pager.b()
                            currentItem++
                            pager.setCurrentItem(currentItem)
                        }
                    }
                    PreviousPage -> {
                        // A previous-page request on the first page is ignored.
                        if (currentItem > 0) {
                            pager.b()
                            currentItem--
                            pager.setCurrentItem(currentItem)
                        }
                    }
                }
            }
            else -> {
                val booleanValue = value as Boolean
                val binding = owner.binding
                if (binding != null) {
                    HingeType.setVisible(binding.surfaceView as SurfaceView, booleanValue)
                }
            }
        }
    }
}
