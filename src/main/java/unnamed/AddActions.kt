package unnamed

import android.content.Context
import androidx.core.app.NotificationCompat

/** Adds each action as a button: its label resource and the intent it builds. */
fun NotificationCompat.Builder.addActions(context: Context, actions: List<PendingIntentFactory>): NotificationCompat.Builder {
    for (action in actions) {
        addAction(0, context.getString(action.requestCode), action.createPendingIntent(context))
    }
    return this
}
