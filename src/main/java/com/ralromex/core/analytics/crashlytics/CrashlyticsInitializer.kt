/*
 * App Startup entry that turns on Firebase Crashlytics and then launches CrashlyticsInfoCollector
 * in an app-wide lifecycle scope on the background dispatcher. Firebase is initialized and
 * collection is enabled synchronously in create, before the coroutine starts, so the collected
 * keys go to a ready Crashlytics instance. It also exposes the suspend init block that the
 * collector awaits, plus a helper that derives a One UI version string.
 */
package com.ralromex.core.analytics.crashlytics

import android.content.Context
import android.os.Build
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.EntryPointAccessors
import unnamed.AppScope
import unnamed.BackgroundTaskCoroutine
import unnamed.CoroutineLauncher
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher2
import unnamed.DispatcherProvider
import androidx.startup.Initializer
import unnamed.ScopeFactory
import unnamed.lifecycleScope
import unnamed.SuspendTaskRunner

internal class CrashlyticsInitializer : Initializer<Unit> {

    interface CrashlyticsComponent {

    }

    override fun create(context: Context) {
        val applicationContext = context.applicationContext
        // The entry point is resolved from the application context, so it is tied to the
        // application component.
        val crashlyticsComponent = EntryPointAccessors.fromApplication(applicationContext, CrashlyticsComponent::class.java)
        val dispatcher = DispatcherProvider.background()

        FirebaseApp.initializeApp(applicationContext)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // The same dispatcher is handed to the collector, so its runInitBlock call also runs on
        // it.
        CoroutineLauncher.launch(ScopeFactory.lifecycleScope(AppScope.instance), dispatcher) {
            val collector = CrashlyticsInfoCollector(
                component = crashlyticsComponent,
                initializer = this@CrashlyticsInitializer,
                scope = dispatcher,
                context = applicationContext
            )
            collector.collect()
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    suspend fun runBackgroundTask(dispatcher: Dispatcher2) {
        CoroutineLauncher.withContext(dispatcher, BackgroundTaskCoroutine(2, 2, null))
    }

    suspend fun runInitBlock(dispatcher: Dispatcher2) =
        CoroutineLauncher.withContext(dispatcher, SuspendTaskRunner(this, dispatcher, null, 4))

    companion object {
        /**
         * 삼성 기기의 SEM_PLATFORM_INT 값으로 One UI 버전을 계산한다. 삼성 기기가 아니면 빈 문자열.
         */
        fun getOneUiVersion(context: Context): String {
            // Either Samsung feature flag qualifies. Only then is the reflective field read
            // attempted.
            if (context.packageManager.hasSystemFeature("com.samsung.feature.samsung_experience_mobile")
                || context.packageManager.hasSystemFeature("com.samsung.feature.samsung_experience_mobile_lite")
            ) {
                // If the field is missing, this throws, and the caller's runCatching logs and
                // records the exception.
                val declaredField = Build.VERSION::class.java.getDeclaredField("SEM_PLATFORM_INT")
                val version = declaredField.getInt(null) - 90000
                if (version >= 0) {
                    // Example: 140500 - 90000 = 50500; 50500 / 10000 = 5 and 50500 % 10000 / 100 =
                    // 5, giving "5.5". A negative difference falls through to the empty string.
                    return "${version / 10000}.${version % 10000 / 100}"
                }
            }
            return ""
        }
    }
}
