/*
 * A Marker4 holding an Intent, printed as NavigateByScheme(intent=…).
 */
package unnamed

import android.content.Intent

data class NavigateByScheme2(
    val intent: Intent
) : Marker4 {
    override fun toString(): String = "NavigateByScheme(intent=" + intent + ")"
}
