/*
 * Bundles helpers for URL-style query strings, velocity-to-speed interpolation, view visibility
 * mapping, menu type lookup and display metrics. splitQuery and buildQuery work as a pair over one
 * flat list that alternates names and values, where a null value means the pair had no '='. The
 * companion holds one shared SharedPreferences slot, which getPreferences reads from any instance,
 * and several separate AppUtils2 instances.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ralromex.core.domain.intro.model.provision.MenuType
import java.util.Arrays
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign
import kotlin.text.Regex

open class AppUtils2 : ContextFloatProvider, ComponentMarker, PreferencesSource, kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element> {
    companion object {
        @JvmField
        var pref: SharedPreferences? = null

        @JvmField
        val helper: AppUtils2 = AppUtils2()

        @JvmField
        val parser: AppUtils2 = AppUtils2()

        @JvmField
        val sizer: AppUtils2 = AppUtils2()

        /**
         * All four values are NaN, so any arithmetic on them also yields NaN.
         */
        @JvmField
        val unspecifiedBounds: BoundsProvider = BoundsProvider(Float.NaN, Float.NaN, Float.NaN, Float.NaN)

        @JvmField
        val visibilityHelper: AppUtils2 = AppUtils2()

        @JvmField
        val fieldChecker: AppUtils2 = AppUtils2()

        @JvmField
        val widgetHelper: AppUtils2 = AppUtils2()

        @JvmField
        val menuHelper: AppUtils2 = AppUtils2()

        @JvmField
        val monitor: Monitor = Monitor()

        @JvmField
        val retryHelper: AppUtils2 = AppUtils2()

        /**
         * Example: "a=1&b&c=x=y" gives ["a","1","b",null,"c","x=y"], because only the first '=' in
         * a pair splits it.
         */
        @JvmStatic
        fun splitQuery(query: String): ArrayList<String?> =
            ArrayList<String?>().apply {
                var i = 0
                // The <= bound makes an empty query give ["", null] and a trailing '&' add one
                // more empty name.
                while (i <= query.length) {
                    var listEnd = query.indexOf('&', i)
                    if (listEnd == -1) listEnd = query.length

                    val separatorIndex = query.indexOf('=', i)
                    // An '=' found past the next '&' belongs to a later pair, so this pair has no
                    // value.
                    if (separatorIndex == -1 || separatorIndex > listEnd) {
                        add(query.substring(i, listEnd))
                        add(null)
                    } else {
                        add(query.substring(i, separatorIndex))
                        add(query.substring(separatorIndex + 1, listEnd))
                    }

                    i = listEnd + 1
                }
            }

        /**
         * The list must have an even size, or list[i + 1] throws on the last name; applying this
         * to splitQuery output rebuilds the original string.
         */
        @JvmStatic
        fun buildQuery(builder: StringBuilder, list: List<String?>) {
            for (i in 0 until list.size step 2) {
                val name = list[i]
                val value = list[i + 1]

                if (i > 0) builder.append('&')

                builder.append(name)

                if (value != null) {
                    builder.append('=')
                    builder.append(value)
                }
            }
        }

        // Piecewise-linear lookup of the speed for a velocity; past the end of the table the
        // ratio of the last entry is extrapolated.
        @JvmStatic
        fun interpolateValue(velocity: Float, velocities: FloatArray, speeds: FloatArray): Float {
            var absVelocity = abs(velocity)

            val signedSpeed = sign(velocity)

            // The velocities array must be sorted ascending and as long as speeds. A miss returns
            // -(insertionPoint) - 1.
            val index = Arrays.binarySearch(velocities, absVelocity)

            if (index >= 0) return signedSpeed * speeds[index]

            // This is the index of the largest entry below absVelocity. Example: velocities [1,3]
            // and speeds [10,30] with velocity -2 give index -2, then lowerIndex 0, fraction 0.5,
            // speed 20, and -20 returned.
            val lowerIndex = -index - 2

            // Past the last entry, the last speed/velocity ratio is applied. With the table above,
            // velocity 6 gives 30/3*6 = 60, and the sign comes from velocity itself.
            if (lowerIndex >= velocities.size - 1) {
                val lastVelocity = velocities[velocities.size - 1]
                val lastSpeed = speeds[velocities.size - 1]

                if (lastVelocity == 0f) return 0f
                return (lastSpeed / lastVelocity) * velocity
            }

            val lowerVelocity: Float
            val upperVelocity: Float
            val lowerSpeed: Float
            val upperSpeed: Float

            // Below the first entry, the segment starts at the origin (0,0).
            if (lowerIndex == -1) {
                lowerVelocity = 0f
                upperVelocity = velocities[0]
                lowerSpeed = 0f
                upperSpeed = speeds[0]
            } else {
                lowerVelocity = velocities[lowerIndex]
                upperVelocity = velocities[lowerIndex + 1]
                lowerSpeed = speeds[lowerIndex]
                upperSpeed = speeds[lowerIndex + 1]
            }

            // Duplicate neighbouring velocities would divide by zero, so the fraction falls back
            // to 0.
            val fraction = if (lowerVelocity != upperVelocity) {
                (absVelocity - lowerVelocity) / (upperVelocity - lowerVelocity)
            } else 0f

            // Clamping the fraction keeps the result between the two neighbouring speeds.
            return signedSpeed * (lowerSpeed + max(0f, min(1f, fraction)) * (upperSpeed - lowerSpeed))
        }

        @JvmStatic
        fun resolveVisibility(view: View): ViewVisibility? =
            if (view.alpha == 0f && view.visibility == View.VISIBLE) {
                ViewVisibility.INVISIBLE
            } else {
                toVisibility(view.visibility)
            }

        @JvmStatic
        fun toVisibility(visibility: Int): ViewVisibility? =
            when (visibility) {
                View.VISIBLE -> ViewVisibility.VISIBLE
                View.INVISIBLE -> ViewVisibility.INVISIBLE
                View.GONE -> ViewVisibility.GONE
                else -> {
                    // An unknown code goes to ErrorLog.fail, and null is returned if that call
                    // returns.
                    ErrorLog.fail(FormatUtils.concatIntString(visibility, "Unknown visibility "))
                    null
                }
            }

        /**
         * Matches typeName exactly and returns the first entry that matches, or null if none does.
         */
        @JvmStatic
        fun findMenuType(code: String): MenuType? =
            MenuType.entries.firstOrNull { it.typeName == code }

        /**
         * Any exception thrown while building the list is captured in the Result rather than
         * thrown.
         */
        @JvmStatic
        fun loadFooter(): Result<List<Footer>> =
            runCatching {
                listOf(Footer(BandType2.FOOTER, 0))
            }
    }

    /**
     * Gives the display density scale factor of the context's resources.
     */
    override fun measure(context: Context): Float =
        context.resources.displayMetrics.density

    // Returns null until pref has been set.
    @Synchronized
    override fun getPreferences(): SharedPreferences? =
        pref

    /**
     * Gives 6 for 7 and 3 for every other value.
     */
    fun getSpanCount(value: Int): Int =
        if (value == 7) 6 else 3

    fun onLayoutChanged(view: BackDispatchView, first: Int, second: Int) {
    }

    /**
     * Fills rect with the full display size in pixels, with its origin at (0,0), taken from the
     * view's resources.
     */
    fun setScreenBounds(rect: Rect, view: View) {
        val displayMetrics = view.resources.displayMetrics
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

}
