/*
 * Builds and wires the SDK's stores, caches and managers in one constructor pass, and afterwards
 * only exposes the app id, API key, context and user cache. Each object is built from the context,
 * app id, API key and objects created earlier in the init block, so the order of the assignments
 * is a dependency order. eventStorage is handed to many of the later objects, requestProcessor to
 * most of those built after it, and analyticsTracker is built last from nearly everything before
 * it.
 */
package com.braze.managers

import android.app.AlarmManager
import android.content.Context
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.storage.c3
import com.braze.storage.d3
import com.braze.storage.i3
import com.braze.storage.l1
import com.braze.storage.o3
import com.braze.storage.t2
import com.braze.storage.u3
import com.braze.storage.x1
import com.braze.storage.z2

/**
 * Implements r0 through a(), b() and c(); every field is a val assigned exactly once in init, so
 * the wiring cannot change after construction.
 */
class j1 internal constructor(
    val context: Context,
    brazeConfiguration: com.braze.configuration.e,
    val configurationProvider: BrazeConfigurationProvider,
    eventManager: com.braze.events.e,
    val sessionStore: o0,
    userCacheFactory: q0,
    val eventPublisher: v0,
    pushAddUninstallTrackingOnInitEnabled: Boolean,
    isForeground: Boolean,
    val dataFlushPolicy: n0,
    val isCustomLocationEnabled: Boolean
) : r0 {
    val appId: String
    val apiKey: String
    val deviceIdStore: c3
    val sharedPreferencesStore: com.braze.storage.t0
    val requestsUtil: com.braze.requests.util.a
    val eventStorage: com.braze.events.d
    val eventStore: i3
    val pushRequestManager: g0
    val dispatchManager: com.braze.dispatch.f
    val sessionManager: w
    val sessionCache: h0
    val contentCardsManager: y0
    val sdkCache: z2
    val inAppCache: t2
    val attributionCache: d3
    val requestProcessor: r
    val geofenceManager: BrazeGeofenceManager
    val locationManager: p
    val triggersCache: k0
    val lifecycleObserver: j
    val storageProvider: com.braze.storage.p
    val requestDispatcher: com.braze.requests.i
    val requestQueue: com.braze.requests.framework.g
    val triggerManager: com.braze.triggers.managers.f
    val userCache: u3
    val deviceCache: com.braze.storage.v0
    val analyticsTracker: com.braze.events.a

    init {
        // appId comes from the configuration object and apiKey from the configuration provider;
        // both must be set before any constructor below that takes them.
        appId = brazeConfiguration.a()
        apiKey = configurationProvider.getBrazeApiKey().a
        // deviceIdStore and sharedPreferencesStore are shared: they feed eventStorage here and are
        // passed again to u3 for userCache further down.
        deviceIdStore = c3(context)
        sharedPreferencesStore = com.braze.storage.t0(context)
        requestsUtil = com.braze.requests.util.a(context)
        eventStorage = com.braze.events.d(
            deviceIdStore,
            sharedPreferencesStore,
            true
        )
        eventStore = i3(
            context,
            apiKey,
            eventStorage
        )
        // The last argument is built from values read out of eventStore, so eventStore must
        // already exist at this point.
        pushRequestManager = g0(
            context,
            appId,
            apiKey,
            eventStore,
            eventStorage,
            com.braze.communication.dust.i(),
            com.braze.requests.util.b(
                eventStore.j(),
                eventStore.k(),
                eventStore.k(),
                eventStore.l()
            )
        )
        h1(eventStore,
            eventStorage, context
        )
        // These three objects are kept only as locals; they reach the rest of the graph solely
        // through the constructors they are passed to.
        val jwtSessionCache: o3 = o3(context, appId, apiKey)
        val sessionRequestExecutorAdapter: l1 = l1( jwtSessionCache, eventStorage)
        val alarmBroadcastReceiverAdapter: com.braze.dispatch.a =
            com.braze.dispatch.a(context)
        dispatchManager = com.braze.dispatch.f(
            context, eventStorage, alarmBroadcastReceiverAdapter
        )
        // The session manager below needs this service as an AlarmManager, together with the
        // session timeout and the session-start timeout flag from the provider.
        val alarmManager: Any? = context.getSystemService("alarm")
        sessionManager = w(
            context,
            sessionRequestExecutorAdapter,
            eventStorage,
            eventManager,
            alarmManager as AlarmManager,
            configurationProvider.getSessionTimeoutSeconds(),
            configurationProvider.isSessionStartBasedTimeoutEnabled()
        )
        val endpointMetadataProviderCache = com.braze.storage.j(context, appId, apiKey)
        val crossDeviceExecutorAdapter = x1(
            endpointMetadataProviderCache,
            eventStorage
        )
        sessionCache = h0(crossDeviceExecutorAdapter)
        contentCardsManager = y0(context, apiKey, appId, eventStorage, eventStore)
        sdkCache = z2(context, appId, apiKey)
        val eventStoreManager = s(context, eventStorage, eventStore)
        inAppCache = t2(context, apiKey, appId)
        attributionCache = d3(context, appId, apiKey)
        // This is the same instance as requestsUtil under another name; requestExecutor receives
        // it through this alias.
        val httpRequestExecutorAdapter: com.braze.requests.util.a = requestsUtil
        // requestProcessor takes the session manager, session cache, content cards manager and
        // several stores, so all of them are built above it. The geofence, location, trigger,
        // storage, dispatcher and trigger-manager objects that take it are built below.
        requestProcessor = r(
            context,
            appId,
            apiKey,
            sessionManager,
            eventStorage,
            configurationProvider,
            eventStore,
            sessionCache,
            eventStoreManager,
            deviceIdStore,
            contentCardsManager,
            eventPublisher,
            inAppCache,
            sharedPreferencesStore
        )
        geofenceManager = BrazeGeofenceManager(
            context,
            apiKey,
            requestProcessor,
            configurationProvider,
            eventStore,
            eventStorage
        )

        locationManager = p(context, requestProcessor, configurationProvider)
        triggersCache = k0(
            context,
            apiKey,
            appId,
            eventStorage,
            eventManager,
            eventStore,
            requestProcessor
        )
        lifecycleObserver = j(
            context,
            apiKey,
            appId,
            eventStorage,
            eventManager,
            eventStore,
            requestProcessor
        )
        storageProvider = com.braze.storage.p(
            context,
            appId,
            apiKey,
            requestProcessor,
            "41.1.1"
        )
        // The connector is wrapped by socketFactory, which goes into requestExecutor, which in
        // turn goes into requestQueue.
        val httpConnector =
            com.braze.communication.b(com.braze.communication.c.a)
        val socketFactory = com.braze.communication.e(httpConnector)
        val requestExecutor = com.braze.requests.v(
            socketFactory,
            eventStorage,
            eventManager,
            eventStore,
            storageProvider,
            requestProcessor,
            httpRequestExecutorAdapter
        )
        requestDispatcher = com.braze.requests.i(eventStorage, requestProcessor)
        // this is passed while the constructor is still running; appId, apiKey and context are
        // already assigned, so a(), b() and c() return their final values even at this point.
        val connectionProvider = com.braze.dispatch.h(this)
        // The two constructor flags reach the request queue only here.
        requestQueue = com.braze.requests.framework.g(
            connectionProvider,
            requestExecutor,
            pushAddUninstallTrackingOnInitEnabled,
            isCustomLocationEnabled
        )
        // triggerManager takes requestQueue, so it has to come after the queue.
        triggerManager = com.braze.triggers.managers.f(
            context,
            requestProcessor,
            eventStorage,
            eventManager,
            configurationProvider,
            appId,
            apiKey,
            requestQueue
        )

        // If appId equals the empty string, u3 and v0 receive null for both the app id and the API
        // key. Otherwise they receive appId and apiKey.
        if (appId == "") {
            userCache = u3(
                context,
                userCacheFactory,
                deviceIdStore,
                sharedPreferencesStore,
                null,
                null
            )
            deviceCache = com.braze.storage.v0(
                context,
                null,
                null
            )
        } else {
            userCache = u3(
                context,
                userCacheFactory,
                deviceIdStore,
                sharedPreferencesStore,
                appId,
                apiKey
            )
            deviceCache = com.braze.storage.v0(
                context,
                appId,
                apiKey
            )
        }
        // Set the dispatch manager's initial state while holding its lock
        synchronized(dispatchManager) {
            // l is written first, then b() runs in both cases, followed by f() when isForeground
            // is true or c() otherwise; other code synchronizing on dispatchManager cannot
            // interleave with these steps.
            dispatchManager.l = isForeground
            dispatchManager.b()
            if (isForeground) {
                dispatchManager.f()
            } else {
                dispatchManager.c()
            }
        }
        // The tracker is built last because it takes the user cache through d(), the device cache,
        // triggerManager and its h field, plus most of the stores and managers above.
        analyticsTracker = com.braze.events.a(
            context,
            locationManager,
            eventStorage,
            requestProcessor,
            d(),
            deviceCache,
            triggerManager,
            triggerManager.h,
            sessionCache,
            geofenceManager,
            eventManager,
            configurationProvider,
            storageProvider,
            attributionCache,
            eventStore,
            triggersCache,
            eventPublisher,
            lifecycleObserver
        )
    }

    override fun a(): String = apiKey

    override fun b(): Context = context

    override fun c(): String = appId

    /**
     * analyticsTracker's construction calls this during init, after both branches above have
     * assigned userCache.
     */
    fun d(): u3 = userCache
}
