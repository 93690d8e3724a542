package unnamed

import android.content.Context
import android.graphics.Point

/** The display's size in pixels. */
fun getScreenSize(context: Context): Point = context.resources.displayMetrics.let { Point(it.widthPixels, it.heightPixels) }
