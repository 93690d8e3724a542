/*
 * Reacts to the referrer client's setup result by reading the referrer, forwarding those that
 * mention fb or facebook, and flagging the lookup done in the Facebook SDK preferences; the client
 * connection is ended on every path.
 */
package unnamed

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/** Reads the install referrer when the connection is set up, passes a Facebook one on, and marks the lookup done. */
class ReferrerStateListener(
    val kind: Int,
    private val client: InstallReferrerClient,
    private val receiver: ReferrerReceiver,
) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Any other response code leaves the flag unset, and only the connection is ended.
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                // If reading fails, the connection is closed and the method returns without
                // setting the flag.
                val url = try {
                    client.installReferrer.installReferrer
                } catch (e: Exception) {
                    try {
                        client.endConnection()
                    } catch (ignored: Exception) {
                    }
                    return
                }
                if (url != null && (url.contains("fb") || url.contains("facebook"))) receiver.onReceiveReferrerUrl(url)
                markUpdated()
            }
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> markUpdated()
        }
        try {
            client.endConnection()
        } catch (e: Exception) {
        }
    }

    override fun onInstallReferrerServiceDisconnected() = Unit

    private fun markUpdated() {
        MobileLogger.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
            .edit().putBoolean("is_referrer_updated", true).apply()
    }
}
