/*
 * App Startup initializer that runs after the analytics manager initializer. It reads a deep link
 * handler and an AppsFlyer source from the Hilt singleton graph, subscribes the handler's callback
 * to AppsFlyer deep links and then starts the AppsFlyer SDK with the application context. The
 * entry point is cast to the core component to reach both providers.
 */
package net.cj.cjhv.gs.tving.presentation.scheme

import android.content.Context
import androidx.startup.Initializer
import com.appsflyer.AppsFlyerLib
import com.ralromex.core.analytics.AnalyticsManagerInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import unnamed.AppsFlyerSource
import unnamed.CoreComponent
import unnamed.DeepLinkCallback
import unnamed.AppsFlyerDeepLinkHandler as DeepLinkHandler
import unnamed.DeepLinkListenerAdapter

class SchemeInitializer : Initializer<Any> {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SchemeInitializerEntryPoint

    override fun create(context: Context): Any {
        val appContext = context.applicationContext
        // The application context is used both for the entry point lookup and for starting the
        // SDK.
        val entryPoint = EntryPointAccessors.fromApplication(
            appContext,
            SchemeInitializerEntryPoint::class.java,
        ) as SchemeInitializerEntryPoint

        val deeplinkHandler = (entryPoint as CoreComponent).deepLinkHandlerProvider.get() as DeepLinkHandler
        val deeplinkSource = deeplinkHandler.appsFlyerSource
        val deeplinkCallback = DeepLinkCallback(deeplinkHandler, 17)

        deeplinkSource.apply {
            // Subscribing comes before the SDK is started below.
            AppsFlyerLib.getInstance().subscribeForDeepLink(
                DeepLinkListenerAdapter(deeplinkCallback, 3),
            )
        }

        val appsflyerConfig = (entryPoint as CoreComponent).appsFlyerSourceProvider.get() as AppsFlyerSource

        appsflyerConfig.apply {
            AppsFlyerLib.getInstance().start(appContext)
        }

        return Unit
    }

    /**
     * Makes App Startup run the analytics manager initializer before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        AnalyticsManagerInitializer::class.java,
    )
}
