package unnamed

import net.cj.cjhv.gs.tving.R

/** The notification list's first category: the reminders of the user's reserved live programs. */
object DefaultNotificationCategory : CategoryBase(R.string.my_notification_category_reservation)
