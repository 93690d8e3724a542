package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.cj.cjhv.gs.tving.R

/**
 * Play Billing's response codes as the point purchase reports them: [messageRes] is the message
 * shown for a failure, null where nothing is shown (success, or the user's own cancel).
 */
enum class BillingErrors(val code: Int, val messageRes: Int?) {
    SERVICE_TIMEOUT(-3, R.string.tving_common_error_message),
    FEATURE_NOT_SUPPORTED(-2, R.string.tving_common_error_message),
    SERVICE_DISCONNECTED(-1, R.string.tving_common_error_message),
    OK(0, null),
    USER_CANCELED(1, null),
    SERVICE_UNAVAILABLE(2, R.string.tving_common_error_message),
    BILLING_UNAVAILABLE(3, R.string.tving_common_error_message),
    ITEM_UNAVAILABLE(4, R.string.tving_common_error_message),
    DEVELOPER_ERROR(5, R.string.tving_common_error_message),
    ERROR(6, R.string.tving_common_error_message),
    ITEM_ALREADY_OWNED(7, R.string.tving_common_error_message),
    ITEM_NOT_OWNED(8, R.string.tving_common_error_message),
    NETWORK_ERROR(12, R.string.tving_common_error_message);

    companion object {
        /** An unknown code counts as the store's plain ERROR. */
        @JvmStatic
        fun resolve(code: Int): BillingErrors = entries.firstOrNull { it.code == code } ?: ERROR

        @JvmStatic
        fun log(crashlytics: FirebaseCrashlytics, message: String, code: Int) {
            crashlytics.log("$message : ${resolve(code).name}($code)")
        }
    }
}
