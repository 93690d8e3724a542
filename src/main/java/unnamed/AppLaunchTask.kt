/*
 * Runs one startup step for a StartupViewModel, chosen by index. Step 0 collects a combined flow
 * built from the winner banner. Step 1 decides the login screen: it first runs step 3 on the view
 * model's dispatcher, then emits exactly one login UI state and returns, except when the config
 * check passes, where it saves the market and calls prepare instead. Step 2 calls goNext2(true).
 * Any other index works out a market name from the install source's store name and saves it.
 */
package unnamed

import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class AppLaunchTask(val logger: StartupViewModel, val index: Int) {

    suspend fun run() {
        when(index) {
            0 -> {
                val winnerBanner = logger.winnerBanner
                ActivityResolver.collectFlow(
                    UiHelpers.createCombinedFlow(
                        CollectingFlow(
                            FlowCollectSuspendLambda(
                                winnerBanner,
                                true,
                                false,
                                PlaybackRequest3(logger, null, 1),
                                null
                            ),
                            8
                        )
                    ),
                    LifecycleEventSwitchMap(logger, null, 1)
                )
            }

            1 -> {
                val loginUiState = logger.loginUiState
                val cleanup = logger.cleanup
                withContext(logger.dispatcher) {
                    // Running the market step here means a market is always saved before any login
                    // check, including for users who are already logged in.
                    AppLaunchTask(logger, 3).run()
                }
                val autoLogin = logger.autoLogin
                // Logged-in users skip the root and config checks and get LoggedInState at once.
                if (!autoLogin.isLoggedOut()) {
                    loginUiState.emit(LoggedInState)
                    return
                }
                // If the root check throws, the trace is logged, LoginFailedState is emitted and
                // no further checks run.
                try {
                    ListUtils.checkRootAccess()
                } catch (e: Exception) {
                    TvingLog.e(e.stringPrintStackTrace)
                    loginUiState.emit(LoginFailedState)
                    return
                }
                var loggedIn = false
                try {
                    loggedIn = logger.config.isEnabled()

                } catch (e: Exception) {
                    // A failing check is treated as not logged in
                }
                if (!loggedIn) {
                    // When the user is not logged in, a set auto-login flag chooses
                    // NeedPasswordState over NeedLoginState.
                    if ((logger.loginSettings.autoLoginState.value)) {
                        loginUiState.emit(NeedPasswordState)
                        return
                    }
                    loginUiState.emit(NeedLoginState)
                    return
                }
                (cleanup.marketStore as MarketStoreImpl).saveMarket("tving")
                (cleanup.marketStore as MarketStoreImpl).saveMarket("tving")
                // Only reached after the config check returns true, after the market has been
                // overwritten with "tving"; prepare runs on the cleanup's io context.
                withContext(cleanup.ioContext as CoroutineContext) {
                    cleanup.prepare()
                }
            }
            2 -> {
                logger.goNext2(true)
            }
            else -> {
                val cleanup = logger.cleanup
                val storeName = (cleanup.installInfo as InstallInfoImpl).source.storeName()
                var market = "tving"
                // For example, "tstore_x" gives "tstore", "tving" or "tstore" are kept as they
                // are, and "google" keeps the default "tving". The prefix match is case-sensitive.
                if (storeName != "tstore" && storeName != "tving" && storeName.startsWith("tstore", false)) {
                    market = "tstore"
                } else if (storeName == "tstore" || storeName == "tving") {
                    market = storeName
                }
                (cleanup.marketStore as MarketStoreImpl).saveMarket(market)
            }
        }
    }
}
