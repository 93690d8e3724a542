/*
 * Entry activity that sends the user to the download screen when the network is up. Otherwise it
 * opens the app's launch intent. It then closes itself immediately.
 */
package com.ralromex.download.intent

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.CommonMainApi
import unnamed.NetworkStateProvider
import unnamed.OpenDownloadEvent

@AndroidEntryPoint
class DownloadIntentActivity : Hilt_DownloadIntentActivity() {
    @Inject
    lateinit var networkStateProvider: NetworkStateProvider

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (networkStateProvider.isNetworkAvailable()) {
            CommonMainApi.navigate(this, OpenDownloadEvent)
        } else {
            // Offline: fall back to the app's launcher entry.
            startActivity(packageManager.getLaunchIntentForPackage(packageName))
        }
        // Runs in both branches, so this activity shows no UI and leaves nothing on the back
        // stack.
        finish()
    }
}
