/*
 * Tracks whether the device has validated internet access and broadcasts an event only when that
 * state flips. A lazily built default-network callback feeds capability changes and losses into
 * checkNetworkState, which reaches setConnected, the one place that changes lastConnected and
 * sends events. registerNetworkCallback must be called to start listening. It first drops any
 * earlier registration, and if registering fails it starts a LongSeries timer built from
 * retryDelay. The callback, or a later successful registration, cancels that timer.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * 네트워크 상태 모니터링 클래스
 * 네트워크 변화 감지 및 자동 재연결 지원
 */
class NetworkStateMonitor(val connectivityManager: ConnectivityManager) {
    // 연결 상태 변화 알림을 받을 리스너
    val broadcaster = Broadcaster(0)

    // 현재 연결 상태 (null = 아직 판단되지 않음)
    var lastConnected: Boolean? = null

    // NetworkCallback 등록 성공 여부
    var registered = false

    // 재등록 시도 시간 및 타이머
    var retryTimer: LongSeries? = null
    var retryDelay = 10000L // 10 seconds

    val initialDelay = 10000L // 10 seconds

    // Network capabilities = INTERNET and VALIDATED 검사
    fun checkNetworkState(capabilities: NetworkCapabilities? = null) {
        AppLogger.logDebug("checkNetworkState. current state: $lastConnected")
        // Given capabilities are used when passed; otherwise the active network is queried.
        // Connected requires both INTERNET and VALIDATED, and a missing network or missing
        // capabilities counts as disconnected.
        val connected = capabilities?.let {
            it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } ?: connectivityManager.activeNetwork?.let {
            connectivityManager.getNetworkCapabilities(it)?.let {  networkCapabilities ->
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
        } ?: false

        setConnected(connected)
    }

    // 네트워크 상태 콜백 등록
    private val networkCallback by lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                AppLogger.logDebug("NetworkCallback. onAvailable. lastConnected: $lastConnected")

                // The first network that arrives while the flag is false marks registration as
                // successful and cancels the retry timer; the timer reference itself is kept.
                if (!registered) {
                    AppLogger.logDebug("NetworkCallback. onAvailable: setting registered")
                    registered = true
                    retryTimer?.cancel(true) // 이미 성공했으므로 타이머 종료
                }
            }

            override fun onCapabilitiesChanged(
                network: Network,
                capabilities: NetworkCapabilities
            ) {
                AppLogger.logDebug(
                    "NetworkCallback. onCapabilitiesChanged. " +
                            "lastConnected: $lastConnected, network: $network"
                )
                // The fresh capabilities are passed in, so the check does not query the manager
                // again.
                checkNetworkState(capabilities)
            }

            override fun onUnavailable() {
                AppLogger.logDebug("NetworkCallback. onUnavailable")
                setConnected(false)
            }

            override fun onLost(network: Network) {
                AppLogger.logDebug("NetworkCallback. onLost. LastConnected: $lastConnected")
                // No capabilities are passed, so the state is read again from whatever network is
                // now active, which may be a different one.
                checkNetworkState()
            }
        }
    }

    /**
     * 네트워크 콜백 등록
     */
    fun registerNetworkCallback(context: Context) {
        AppLogger.logDebug("registerNetworkCallback")
        // Unregistering first keeps the same callback object from being registered twice; on the
        // first call it was never registered, so the exception is only logged.
        runCatching {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }.onFailure {
            AppLogger.logDebug("unregister fails: ${it.message}")
        }

        // DefaultNetworkCallback 등록
        registered = false
        try {
            AppLogger.logDebug("registerDefaultNetworkCallback")
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
            registered = true
            // A successful registration stops and drops any pending retry timer.
            retryTimer?.cancel(true)
            retryTimer = null
        } catch (e: SecurityException) {
            AppLogger.logError("NetworkCallback register fails: ${e.message}. Auto-reconnection may not work.")
        } catch (e: Throwable) {
            AppLogger.logError("NetworkCallback register fails: ${e.message}. Auto-reconnection may not work.")
        }

        if (!registered) {
            AppLogger.logDebug("registerNetworkCallback. register failed")
            // Any older timer is cancelled before the new one replaces it, so at most one timer
            // stays referenced.
            retryTimer?.cancel(true)

            // retryDelay 간격으로 재등록 타이머 시작
            val timer = LongSeries(
                "a", retryDelay, retryDelay, false,
                TaskDispatcher2(0, this, context)
            )
            retryTimer = timer
            timer.start()
        }
    }

    // setConnected 는 연결 상태 변화가 있을 때만 동작함
    fun setConnected(c: Boolean) {
        // Repeated values are ignored; the first call always broadcasts, because lastConnected
        // starts as null.
        if (lastConnected == c) return
        lastConnected = c

        if (c) {
            AppLogger.logDebug("broadcastNetworkConnected")
            broadcaster.send(MultiCaseLambda2.CASE_8)
        } else {
            AppLogger.logDebug("broadcastNetworkDisconnected")
            broadcaster.send(MultiCaseLambda2.CASE_9)
        }
    }
}
