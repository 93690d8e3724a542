/*
 * Entry activity that forwards to AppLauncher when the network is connected, and otherwise starts
 * the package's own launch intent. In both cases it finishes itself inside onCreate.
 */
package net.cj.cjhv.gs.tving.view.download

import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import launcher.AppLauncher

import network.NetworkStateProvider

@AndroidEntryPoint
class DownloadIntentActivity : Hilt_DownloadIntentActivity() {
    @Inject
    lateinit var networkStateProvider: NetworkStateProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Hilt-generated base class injects networkStateProvider during onCreate, so it is
        // usable only after this call.
        super.onCreate(savedInstanceState)
        if (networkStateProvider.isConnected()) AppLauncher.launch(this)
        // Without a connection, fall back to the app's own launch screen
        else startActivity(
            packageManager.getLaunchIntentForPackage(packageName)
        )
        // This runs on both branches, so the activity is removed once the other screen has been
        // started.
        finish()
    }
}
