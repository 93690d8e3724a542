package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection

/** The custom tabs service connection of the sign-in page: once the browser's service is bound, opens uri in that browser's custom tab. */
class CustomTabsConnection(
    val uri: Uri,
    val packageName: String,
    var context: Context,
) : CustomTabsServiceConnection() {
    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        val customTabsIntent = CustomTabsIntent.Builder().setShowTitle(true).build()
        customTabsIntent.intent.setData(uri)
        customTabsIntent.intent.setPackage(packageName)
        // context is the application context, which starts an activity only in a new task.
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        customTabsIntent.launchUrl(context, uri)
    }

    override fun onServiceDisconnected(name: ComponentName?) {}
}
