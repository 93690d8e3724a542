package unnamed

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging

/** Firebase Cloud Messaging at start: auto-init on, the push token saved, and the user's stored push opt-out ("opt_out") applied. */
object FirebaseSetup {
    private lateinit var messaging: FirebaseMessaging
    private var optOut = false

    @JvmStatic fun initialize() {
        messaging = FirebaseMessaging.getInstance()
    }

    @JvmStatic fun enableMessaging() {
        messaging.isAutoInitEnabled = true
    }

    @JvmStatic fun savePushToken(preference: AppPreference) {
        messaging.token.addOnSuccessListener { token -> preference.put("PUSH_TOKEN", token) }
    }

    @JvmStatic fun initOptOut() {
        optOut = false
    }

    @JvmStatic fun resetOptOut(context: Context) {
        optOut = context.getSharedPreferences("cygnus", Context.MODE_PRIVATE).getBoolean(StorageKey.OPT_OUT.rawKey, false)
    }

    @JvmStatic fun checkOptOut(context: Context) {
        if (optOut) messaging.isAutoInitEnabled = false
    }
}
