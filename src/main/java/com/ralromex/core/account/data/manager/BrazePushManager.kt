/*
 * Receives Firebase Cloud Messaging callbacks, lets Braze handle its own pushes, only logs the
 * rest, and forwards refreshed tokens to AppsFlyer for uninstall tracking.
 */
package com.ralromex.core.account.data.manager

import com.appsflyer.AppsFlyerLib
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralromex.logger.TvingLog

internal class BrazePushManager : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        // Messages with this data key stop here, before Braze or logging sees them.
        if (message.data.containsKey("af-uinstall-tracking")) return

        // Returns true when Braze recognised and handled the message, so nothing further runs.
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, message)) return

        // Not a Braze push notification

        // Check if message contains a data payload.
        TvingLog.d("From: ${message.from}")
        if (message.data.isNotEmpty()) {
            TvingLog.d("Message data payload: ${message.data}")
        }

        // Check if message contains a notification payload.
        message.notification?.let {
            TvingLog.d("Message Notification Body: ${it.body}")
        }
    }

    override fun onNewToken(token: String) {
        TvingLog.d("Refreshed token: $token")

        // An empty token is logged but never passed to AppsFlyer.
        if (token.isEmpty()) return

        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }
}
