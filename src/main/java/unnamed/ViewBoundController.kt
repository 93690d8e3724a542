package unnamed

import android.view.View

/** The ViewController rememberViewController builds: it holds the composition's view. */
class ViewBoundController(@JvmField val view: View) : ViewController
