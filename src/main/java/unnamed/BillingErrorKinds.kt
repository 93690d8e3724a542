// The kinds of the API's and the store's billing errors, as BillingWebBridge converts and shows them.
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.inappbilling.GoogleInAppViewModel
import net.cj.cjhv.gs.tving.R

/**
 * The kind of an API error answer, in the order BillingWebBridge.convertError maps ordinals to
 * errors (entries with the same error, numbered by ordinal, stand for server codes that no file names). [resolve]
 * places an answer by its HTTP status; any other answer is the generic kind.
 */
enum class ErrorKinds {
    GENERIC, NOTICE, AUTH, GENERIC_3, MESSAGE_4, MESSAGE_5, MESSAGE_6, GENERIC_7, GENERIC_8, MESSAGE_9,
    MESSAGE_10, MESSAGE_11, MESSAGE_12, MESSAGE_13, PAYMENT, ACCESS, ALERT_16, DEVICE, ALERT_18, MESSAGE_19,
    MESSAGE_20, MESSAGE_21, MESSAGE_22, MESSAGE_23, LIMIT, CONTENT, MESSAGE_26, GENERIC_27, NETWORK, SERVER,
    UNEXPECTED;

    companion object {
        @JvmStatic
        fun resolve(status: Int, code: String?): ErrorKinds = when (status) {
            401 -> AUTH
            403 -> ACCESS
            in 500..599 -> SERVER
            else -> GENERIC
        }
    }
}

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

/** Ends a point purchase flow (BillingWebBridge.resetPurchaseFlow) once its charge is handled. */
class PurchaseFinishAction(
    private val profileUpdater: ProfileUpdater,
    private val model: GoogleInAppViewModel,
    private val job: kotlinx.coroutines.Job,
) : () -> Unit {
    override fun invoke() {
        BillingWebBridge.resetPurchaseFlow(profileUpdater, model, job)
    }
}
