/*
 * Thin one-line wrappers: Compose's Dp and Float vector converters, Material's RTL and offset-rect
 * helpers, the root view of an activity's window, and Glance size modifiers built from plain
 * numbers. Each function only forwards its arguments to the library call, so its behavior is that
 * call's.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.width
import com.google.android.material.internal.ViewUtils as MaterialViewUtils

/** View, widget-modifier and animation-converter helpers merged into one holder. */
object ViewUtils {
    @JvmField val typePairCompact: TwoWayConverter<Dp, AnimationVector1D> = Dp.VectorConverter
    @JvmField val typePairDefault: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter

    @JvmStatic fun isLayoutRtl(view: View): Boolean = MaterialViewUtils.isLayoutRtl(view)
    @JvmStatic fun getRelativeBounds(view: View, offsetView: View): Rect = MaterialViewUtils.calculateOffsetRectFromBounds(view, offsetView)
    /**
     * Each step is a safe call, so a null activity, window or decor view gives null instead of
     * throwing.
     */
    @JvmStatic fun rootView(activity: Activity?): View? = activity?.window?.decorView?.rootView

    /**
     * The Int is taken as dp, so width(48) gives a 48 dp width.
     */
    fun width(width: Int): GlanceModifier = GlanceModifier.width(width.dp)
    fun fillMaxSize(modifier: GlanceModifier): GlanceModifier = modifier.fillMaxSize()
    fun fillMaxWidth(modifier: GlanceModifier): GlanceModifier = modifier.fillMaxWidth()
    /**
     * Fills only the height; the modifier's width is left as it was.
     */
    fun fillParent(modifier: GlanceModifier): GlanceModifier = modifier.fillMaxHeight()
    /**
     * The Float is read as dp, so 12.5f gives a 12.5 dp height.
     */
    fun height(modifier: GlanceModifier, height: Float): GlanceModifier = modifier.height(height.dp)
}
