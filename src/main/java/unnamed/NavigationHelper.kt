package unnamed

import android.content.Context
import android.content.Intent

/** Opens the screen that follows a finished playback: the app's launcher screen, in a new task. */
object NavigationHelper {
    fun navigate(context: Context, destination: PlaybackFinished) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
