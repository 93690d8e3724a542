package unnamed

import android.content.res.Resources

/** This many dp in pixels, at the display's density (rounded down). */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
