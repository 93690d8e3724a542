/*
 * Holds the settings for a popup: size, padding, arrow, colours, corner radius, text style,
 * elevation, content view, owner and dismiss behaviour. The dp-based sizes are converted to pixels
 * once at construction from the system display metrics, so later density changes are not
 * reflected. The var fields (width, padding, arrowSize, backgroundColor, cornerRadius,
 * contentView, owner) can be set after construction; the val fields stay at their defaults.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.util.TypedValue
import android.view.Gravity
import android.view.View

/** PopupConfig wraps the config parameters defining the look and feel of the popup */
class PopupConfig(val context: Context) {
  /**
   * Starts at Int.MIN_VALUE rather than 0 until a caller sets it.
   */
  var width: Int = Int.MIN_VALUE
  /**
   * Builds a Point from the system display width and height but keeps only x, the width in pixels.
   */
  val screenWidth: Int =
    Point(
        Resources.getSystem().displayMetrics.widthPixels,
        Resources.getSystem().displayMetrics.heightPixels
      )
      .x
  var paddingHorizontal = 0
  var paddingVertical: Int = 0
  /**
   * 12dp converted to pixels and rounded, e.g. 24 at density 2.0.
   */
  var arrowSize: Int = NumberUtils.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics))
  val arrowEdge: Edge = Edge.BOTTOM
  var backgroundColor: Int = Color.BLACK
  /**
   * 5dp kept as an unrounded float, e.g. 10f at density 2.0.
   */
  var cornerRadius: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics)
  val text: String = ""
  val textColor: Int = Color.WHITE
  val textSize: Float = 12f
  val textGravity: Int = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
  val textAlignment: TextAlignment = TextAlignment.START

  init {
    // Computed but not stored.
    NumberUtils.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics))
    NumberUtils.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics))
    NumberUtils.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics))
  }

  val alpha: Float = 1f
  val elevation: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics)
  var contentView: View? = null
  val dismissWhenTouchOutside: Boolean = true
  var owner: PopupOwner? = null
  /**
   * Read once from the given context's configuration; a later layout-direction change does not
   * update it.
   */
  val isRtl: Boolean = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
  val dismissWhenClicked: Boolean = true
  val dismissWhenBackPressed: Boolean = true
}
