package unnamed

import android.content.Context
import com.braze.Braze
import com.braze.enums.NotificationSubscriptionType

/**
 * The push agreements kept in the app preferences. updateBrazePushInfo hands them to the Braze
 * user: opted in while any of the four service notices is on, unsubscribed otherwise.
 */
class LocalStore(private val context: Context, private val preferences: PreferenceStore) {
    fun updateBrazePushInfo() {
        val user = Braze.getInstance(context).currentUser ?: return
        val serviceOn = listOf("PREF_FAN_VOD", "PREF_FAN_LIVE", "PREF_PROGRAM", "PREF_TVING_LIVE")
            .any { preferences.getBoolean(it, false) }
        user.setPushNotificationSubscriptionType(
            if (serviceOn) NotificationSubscriptionType.OPTED_IN else NotificationSubscriptionType.UNSUBSCRIBED
        )
    }
}
