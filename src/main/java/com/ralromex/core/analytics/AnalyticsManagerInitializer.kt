/*
 * Starts three SDKs in one App Startup create call, in order: Hackle, then Braze, then AppsFlyer.
 * It gets a Hilt entry point from the application context and casts it to CoreComponent, whose
 * providers supply the Hackle tracker, the Braze holder and the AppsFlyer config. Only the Hackle
 * step is wrapped in runCatching, so an exception in the Braze or AppsFlyer steps leaves create.
 */
package com.ralromex.core.analytics

import android.app.Application
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.ralromex.logger.TvingLog
import dagger.hilt.android.EntryPointAccessors
import io.hackle.android.Hackle
import io.hackle.android.initialize
import io.hackle.sdk.common.User
import unnamed.CheckWhiteListUseCase
import unnamed.BrazeInAppListener
import unnamed.CoreComponent
import unnamed.Environment
import androidx.startup.Initializer

/**
 * Hackle, Braze, AppsFlyer 초기화를 담당한다.
 */
class AnalyticsManagerInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // The application context is used throughout, so the SDKs are never handed a short-lived
        // Activity context.
        val applicationContext = context.applicationContext
        val coreComponent = EntryPointAccessors.fromApplication(
            applicationContext,
            AnalyticsComponent::class.java
        ) as CoreComponent

        // ── Hackle ───────────────────────────────────────────────────────────────
        val hackleTracker = coreComponent.hackleProvider.get()
        // A Hackle setup failure is logged and swallowed, so Braze and AppsFlyer still start.
        runCatching {
            val deviceId = hackleTracker.deviceInfo.getDeviceId()
            val user = User.builder().deviceId(deviceId).build()
            Hackle.initialize(hackleTracker.context, "YOUR_HACKLE_SDK_KEY", user)
            TvingLog.d("HackleManager", "initialized with mode: ${Environment.PROD}, deviceId: $deviceId")
        }.onFailure { TvingLog.e(it.message) }

        // ── Braze ────────────────────────────────────────────────────────────────
        val brazeManager = coreComponent.brazeHolder.get()
        // The cast to Application is needed for registerActivityLifecycleCallbacks below.
        val application = applicationContext as Application
        val inAppMessageCallback = {}
        Braze.configure(application, BrazeConfig.Builder().setApiKey("YOUR_BRAZE_API_KEY").build())
        val userAttributes = brazeManager.userAttributes
        // 디바이스 ID 사용자 속성은 한 번만 설정한다
        if (!userAttributes.isDeviceIdSet) {
            val currentUser = Braze.getInstance(userAttributes.context).currentUser
            // If Braze has no current user yet, the flag stays false, so the attribute is tried
            // again the next time this code runs.
            if (currentUser != null) {
                currentUser.setCustomUserAttribute("device_id_02", userAttributes.deviceId)
                userAttributes.isDeviceIdSet = true
            }
        }
        // Attributes are synced on every start, whether or not the device ID was just set.
        userAttributes.syncUserAttributes()
        val authHandler = brazeManager.authHandler
        // Braze SDK authentication failures are forwarded to the holder's auth handler.
        Braze.getInstance(authHandler.brazeSdk.context).subscribeToSdkAuthenticationFailures { event ->
            authHandler.onAuthenticationFailure(event)
        }
        BrazeInAppMessageManager.getInstance()
            .setCustomInAppMessageManagerListener(BrazeInAppListener(brazeManager, inAppMessageCallback))
        // Braze's listener follows activity lifecycles so the SDK can track sessions and show
        // in-app messages.
        application.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
        // HTML in-app message actions are routed through CheckWhiteListUseCase, built from the
        // same holder.
        BrazeInAppMessageManager.getInstance()
            .setCustomHtmlInAppMessageActionListener(CheckWhiteListUseCase(brazeManager))

        // ── AppsFlyer ────────────────────────────────────────────────────────────
        val appsFlyerLoggerHelper = coreComponent.appsFlyerConfig.get()
        // AppsFlyer is initialized with the helper's conversion listener, so conversion data is
        // delivered there.
        AppsFlyerLib.getInstance()
            .init(
                "YOUR_APPSFLYER_DEV_KEY",
                appsFlyerLoggerHelper.conversionListener,
                applicationContext
            )
    }

    /**
     * Declares no dependencies, so App Startup does not order this against the other initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    interface AnalyticsComponent {

    }
}
