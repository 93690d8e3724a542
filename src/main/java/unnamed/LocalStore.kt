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

    /**
     * No profile of the signed-in user may be entered without its password: the stored profile is
     * dropped (number, name, image and watch grade), so the profile choice is asked for again.
     */
    fun updateProfile() {
        preferences.remove("PROFILE_NO")
        preferences.remove("PROFILE_NAME")
        preferences.remove("PROFILE_IMAGE")
        preferences.remove("WATCH_GRADE_CODE")
    }
}
