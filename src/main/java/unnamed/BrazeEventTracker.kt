/*
 * Forwards analytics events to Braze. Each onEvent first sends the device-id custom attribute,
 * once per tracker instance, when a current user exists. It then re-checks the install-store
 * attribute, maps the event to a Braze name and property map, and logs it. Install-store sync
 * state is kept in a private preferences file, so the attribute is sent again only after an app
 * version change or the first sync with a user id.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.ralromex.logger.TvingLog

class BrazeEventTracker(
    val context: Context,
    appInfo: AppInfoSource,
) : EventCollector {
    /**
     * Read once at construction, so every event of this instance uses the same device id and
     * version.
     */
    val deviceId: String = appInfo.getDeviceId()
    private val appVersion: String = appInfo.getVersionName()
    /**
     * Lazy so the preferences file is opened on the first install-store check rather than at
     * construction.
     */
    private val preferences: Lazy<SharedPreferences> =
        lazy {
            context.getSharedPreferences("braze_custom_attributes", Context.MODE_PRIVATE)
        }
    /**
     * Becomes true only when Braze has a current user, so a null user means the attribute is
     * retried on the next event.
     */
    private var deviceIdLogged = false

    /** The analytics initializer's name for [deviceIdLogged]: the device-id attribute was sent once. */
    var isDeviceIdSet: Boolean
        get() = deviceIdLogged
        set(value) {
            deviceIdLogged = value
        }

    /** The install-store attribute sync that each event runs; the analytics initializer runs it once at start. */
    fun syncUserAttributes() = updateInstallStore()

    override val priority: Int
        get() = 300

    override fun onEvent(event: Any) {
        if (!deviceIdLogged) {
            Braze.getInstance(context).currentUser?.let {
                it.setCustomUserAttribute("device_id_02", deviceId)
                deviceIdLogged = true
            }
        }
        // Custom Attribute - 설치 스토어 여부
        updateInstallStore()
        // An empty name marks an unmapped event; the attribute syncs above have already run for
        // it.
        if (getEventName(event).isEmpty()) {
            return
        }
        TvingLog.d("Braze", "called with: event = $event")
        TvingLog.d("Braze", "called with: event name = ${getEventName(event)}")
        TvingLog.d("Braze", "called with: event value = ${getEventProperties(event)}")
        // Name and properties are recomputed on each call, so the property map is rebuilt for each
        // log line and again for the send.
        Braze.getInstance(context).logCustomEvent(getEventName(event), BrazeProperties(getEventProperties(event)))
    }

    /**
     * 내 스크린 - "enter_my"
     * 스크린 진입 - "enter_special_app"
     * 콘텐츠 재생 - "play_contents"
     */
    private fun getEventName(event: Any): String {
        return when (event) {
            is SpecialEnterEvent -> {
                "enter_special_app"
            }

            is PlayerContentsPlay, is ShortsPlay, is ShortDramaPlay -> {
                "play_contents"
            }

            is BrazeCustomEvent -> {
                // Custom events addressed to any other provider resolve to an empty name and are
                // dropped.
                if (event.provider == AnalyticsProvider.BRAZE) {
                    event.name
                } else {
                    ""
                }
            }

            is VideoSurfaceTarget -> {
                if (event.layoutOwner == MyScreen) {
                    "enter_my"
                } else {
                    ""
                }
            }

            else -> {
                ""
            }
        }
    }

    private fun getEventProperties(event: Any): Map<String, Any?> {
        // Insertion order is kept, and a repeated key overwrites the earlier value.
        val brazeProperties = LinkedHashMap<String, Any?>()
        when (event) {
            is BrazeCustomEvent -> {
                // Null properties leave the map empty.
                event.properties?.forEach {
                    brazeProperties.put(it.key, it.value)
                }
            }

            is SpecialEnterEvent -> {
                brazeProperties.apply {
                    put("screen_name", event.screen.name)
                    put("special_code", event.enterCode)
                }
            }

            is PlayerContentsPlay -> {
                AnalyticsParams.putHomeParams(brazeProperties, playerContentsPlayProperties(event))
            }

            is ShortsPlay -> {
                AnalyticsParams.putHomeParams(brazeProperties, shortsPlayProperties(event))
            }

            is ShortDramaPlay -> {
                AnalyticsParams.putHomeParams(brazeProperties, shortDramaPlayProperties(event))
            }

            else -> {}
        }
        return brazeProperties
    }

    private fun updateInstallStore() {
        Braze.getInstance(context).currentUser?.also { user ->
            val hasUserId = user.userId.isNotEmpty()
            val appliedForLogin = preferences.value.getBoolean(KEY_LOGGED_IN_APPLIED, false)
            val savedAppVersion = preferences.value.getString(KEY_APP_VERSION, null)
            // First run: the saved version is null, so it syncs. With the same version and no user
            // id, nothing happens. After login the user id is non-empty and the flag is false, so
            // it syncs once and stores true. After logout, no sync runs until the version changes,
            // and then false is stored.
            if (savedAppVersion != appVersion || (hasUserId && !appliedForLogin)) {
                val installerPackageName = InstallerResolver.getInstallerPackageName(context)
                val installStore =
                    when {
                        // The Play Store check runs before the One Store list; any installer not
                        // matched by the three checks becomes "etc".
                        installerPackageName == "com.android.vending" -> "play_store"
                        OneStorePackages.packageNames.contains(installerPackageName) -> "one_store"
                        installerPackageName == "com.sec.android.app.samsungapps" -> "galaxy_store"
                        else -> "etc"
                    }
                user.setCustomUserAttribute("install_store", installStore)
                // The flush is requested before the preferences are written, so the saved state
                // follows the send.
                Braze.getInstance(context).requestImmediateDataFlush()

                preferences.value.edit {
                    putString(KEY_APP_VERSION, appVersion)
                    putBoolean(KEY_LOGGED_IN_APPLIED, hasUserId)
                }
            }
        }
    }

    companion object {
        private const val KEY_APP_VERSION = "install_store_app_version"
        private const val KEY_LOGGED_IN_APPLIED = "install_store_logged_in_applied"
    }
}
