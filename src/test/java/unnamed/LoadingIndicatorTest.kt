/*
 * Renders LoadingIndicator.LoadingDots inside a real activity under Robolectric. It then checks
 * the measured height of a skeleton with two title lines against the icon box, the icon-to-title
 * spacing and two line heights, all scaled by the screen density.
 */
package unnamed

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Density
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoadingIndicatorTest {
    /** A skeleton shortcut of two title lines stands as tall as LoadingDot's grid gives it: icon box, spacing, then the lines stacked. */
    @Test
    fun loadingDotsStacksTheIconAndItsTitleLines() {
        // setup() takes the activity through create, start and resume, so the content view set
        // below is attached and gets measured.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val dims = ShortcutItemDimens.SMALL
        val view = ComposeView(activity)
        view.setContent {
            // The skeleton scope holds an empty item list. The colour is passed as its packed
            // value in a Long, and 2 is the number of title lines.
            LoadingIndicator.LoadingDots(TvingSkeletonScopeImpl(PagedItems(emptyList<Any?>(), null)), dims, Color(0x33FFFFFF).value.toLong(), 2, currentComposer, 0)
        }
        // WRAP_CONTENT makes the view's height the height its content measures to, not the
        // window's.
        activity.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Idling the paused main looper runs the pending composition, measure and layout before
        // the height is read.
        shadowOf(Looper.getMainLooper()).idle()
        val density = activity.resources.displayMetrics.density
        val line = ComposeJavaBridge.fontSizePx(Density(activity), dims.titleTextStyle)
        // For example, at density 2 with a 48 box, 8 of spacing and lines of 14, this gives (48 +
        // 8 + 28) * 2 = 168 pixels.
        val expected = (dims.iconBoxSize.value + dims.iconTitleSpacing.value + 2 * line) * density
        // The 2-pixel tolerance absorbs rounding of each scaled part to whole pixels.
        assertEquals(expected, view.height.toFloat(), 2f)
    }
}
