package unnamed

import android.app.PictureInPictureParams
import android.os.Build
import androidx.compose.runtime.getValue
import androidx.fragment.app.DialogFragment

/**
 * The dialog that hosts a compose screen with the player (PlayerDetailFragment's grandparent): when
 * its sheet hands a result back it sets whether the activity enters picture-in-picture by itself
 * when the user leaves, then closes.
 */
open class TvingComposeHostFragment : DialogFragment() {
    /** Whether leaving the app enters picture-in-picture on its own (Android 12 and later). */
    fun setAutoPip(enabled: Boolean) {
        val activity = activity ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity.setPictureInPictureParams(PictureInPictureParams.Builder().setAutoEnterEnabled(enabled).build())
        }
    }
}
