/*
 * Builds two suspend blocks for a coroutine scope to run. The first collects the view model's
 * effects only while the lifecycle is at least STARTED, handing each one to an EffectCollector
 * built from the given navigator, states and handler. flowWithLifecycle stops collecting below
 * STARTED and starts again when the lifecycle comes back. The second sets up the OAuth login data:
 * it raises the NidOAuth.p flag, does its work under dataInitializingMutex, lowers the flag and
 * then reports success.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.navercorp.nid.NidOAuth
import com.navercorp.nid.core.data.datastore.NidDataMigrationManager
import com.navercorp.nid.core.data.datastore.NidOAuthInitializingCallback
import com.navercorp.nid.core.data.errorcode.NidOAuthErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * 수명주기가 STARTED 이상인 동안만 이펙트를 수집한다.
 */
internal fun effectCollectBlock(
    viewModel: EffectViewModel,
    lifecycle: Lifecycle,
    navigator: EffectNavigator,
    context: Context,
    launcher: EffectLauncher,
    scope: CoroutineScope,
    uiState: EffectUiState,
    firstState: EffectState,
    handler: EffectHandler,
    secondState: EffectState,
): suspend CoroutineScope.() -> Unit = {
    viewModel.effects
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect(
            EffectCollector(
                navigator,
                context,
                launcher,
                scope,
                uiState,
                viewModel,
                firstState,
                handler,
                secondState
            )
        )
}

/**
 * 레거시 저장소 데이터를 옮긴 뒤 OAuth 정보를 설정하고, 메인 스레드에서 콜백을 호출한다.
 */
internal fun nidOAuthInitBlock(
    clientId: String,
    clientSecret: String,
    clientName: String,
    appContext: Context,
    callback: NidOAuthInitializingCallback
): suspend CoroutineScope.() -> Unit = {
    NidOAuth.p.set(true)
    NidOAuth.dataInitializingMutex.withLock {
        // Legacy stores are migrated before initData writes the client details. Both steps run
        // while the mutex is held, so no other holder of dataInitializingMutex can run between
        // them.
        NidDataMigrationManager.migrateDataFromLegacyStores()
        NidOAuth.setUpOauthInfo.initData(
            clientId,
            clientSecret,
            clientName,
            appContext.packageName,
            NidOAuthErrorCode.NONE.code,
            ""
        )
    }
    NidOAuth.p.set(false)

    withContext(Dispatchers.Main) {
        // Reached only after both steps have returned and the lock is released. The callback runs
        // on the main dispatcher whatever thread did the work.
        callback.onSuccess()
    }
}
