/*
 * Runs at app startup through androidx.startup to set up the chat client. It first resolves the
 * Hilt entry point and calls get on the service provider, so that dependency is created before the
 * client. Then, while holding the ChatClient class lock, it normalizes a default cache config and
 * passes it to client.init, together with the WARN log level, the init options and a callback.
 */
package com.ralromex.tvingtalk.initialize

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.max
import unnamed.CollectionTimestampType as CacheClearOrder
import unnamed.CacheConfig
import unnamed.ChatClient
import unnamed.ChatInitOptions
import unnamed.ChatInitParams
import unnamed.LogLevel as ChatLogLevel
import unnamed.ChatLogger
import unnamed.CoreComponent
import unnamed.Environment
import unnamed.InitCallback
import androidx.startup.Initializer as StartupInitializer

internal class TvingTalkInitializer : StartupInitializer<Unit> {
    override fun create(context: Context) {
        // The value returned by get() is discarded, so only the side effects of that call matter
        // here; the cast requires the entry point to be a CoreComponent.
        val applicationContext = context.applicationContext
        (EntryPointAccessors.fromApplication(
            applicationContext,
            InitializerEntryPoint::class.java
        ) as CoreComponent).tvingTalkServiceProvider.get()

        val environment = Environment.PROD
        val logLevel = ChatLogLevel.WARN
        val cacheConfig = CacheConfig()
        val initOptions = ChatInitOptions()
        val initCallback = InitCallback()
        synchronized(ChatClient::class.java) {
            val client = ChatClient.instance
            // The cache size never goes below 64
            val maxSize = max(cacheConfig.maxSize, 64L)
            val resolvedCacheConfig =
                if (cacheConfig.clearOrder == CacheClearOrder.CUSTOM && cacheConfig.customClearOrderComparator == null) {
                    ChatLogger.warn("LocalCacheConfig.clearOrder is set to 'custom', but the LocalCacheConfig.customClearOrderComparator was not set. SDK will use default clearOrder.")
                    cacheConfig.copy(
                        maxSize = maxSize,
                        clearOrder = CacheClearOrder.MESSAGE_COLLECTION_ACCESSED_AT,
                        customClearOrderComparator = null
                    )
                } else {
                    cacheConfig.copy(maxSize = maxSize)
                }
            val params = ChatInitParams("YOUR_SENDBIRD_APP_ID", context, logLevel, resolvedCacheConfig)
            params.options = initOptions
            client.init(params, initCallback)
        }
    }

    /**
     * With no dependencies declared, androidx.startup imposes no order relative to other
     * initializers.
     */
    override fun dependencies(): List<Class<out StartupInitializer<*>>> = emptyList()

    interface InitializerEntryPoint
}
