package unnamed

import androidx.core.app.NotificationCompat
import net.cj.cjhv.gs.tving.R

/** What every download notification shares: the app's icon, ongoing, alerting once, no sound. */
fun NotificationCompat.Builder.configure(): NotificationCompat.Builder = setSmallIcon(R.drawable.noti_default_icon)
    .setOngoing(true)
    .setOnlyAlertOnce(true)
    .setSilent(true)
    .setCategory(NotificationCompat.CATEGORY_PROGRESS)
