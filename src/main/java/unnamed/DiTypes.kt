package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The DI's own types whose simple names the tree already uses for unrelated classes (a Compose
 * overscroll configuration is unnamed.PlaybackSettings). SwitchingProvider imports them by name.
 */
object DiTypes {
    /** The playback settings the view models take (CoreComponent.playbackSettings), over the app's preference store. */
    class PlaybackSettings(@JvmField val preferences: PreferenceStore) : UrlDecoder {
        /** The web player's default video poster: a blank (transparent) bitmap, made on first use. */
        override val poster: android.graphics.Bitmap? by lazy {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .apply { eraseColor(android.graphics.Color.TRANSPARENT) }
        }

        /** The signed-in session's headers a web page is loaded with (as SessionStore.buildWebHeaders), from the stored tokens. */
        override fun getHeaders(): Map<String, String> = webSessionHeaders(preferences)
    }

    /** The player helper's config (CoreComponent.playerConfig), over the app's preference store (a Compose dialog config is unnamed.PlayerConfig). */
    class PlayerConfig(@JvmField val preferences: PreferenceStore)

    /**
     * The session parts the activity's deep-link and pending-action handlers and the player's meta
     * info take (CoreComponent.sessionInfo(); a token record is unnamed.SessionInfo): the app's
     * permissions and the web view pages' values.
     */
    class SessionInfo(@JvmField val permissionManager: PermissionManager, @JvmField val pageStore: WebViewSettings)

    /**
     * The web pages' client settings (SwitchingProvider cases 25, 43 and 68): the player settings
     * (binding 21) the web views read, kind 1 (the app info's client identity is unnamed.ClientConfig).
     */
    class ClientConfig(@JvmField val playerSettings: PlayerSettings, @JvmField val kind: Int) : ContentUseCase

    /**
     * The player meta info's media API as SwitchingProvider case 46 assembles it (the Retrofit
     * media service is unnamed.MediaApi): the content repository and a request builder over the
     * HTTP client holder.
     */
    class MediaApi(@JvmField val contentRepository: ContentRepository, @JvmField val requestBuilder: HttpRequestBuilder)

    /** The app's flavor (its app id: tving, tstore, sapps ...) that the cast options pick their receiver by. */
    class AppFlavor(@JvmField val flavor: String)

    /**
     * The app update's state (binding 247, read by the update check, binding 246): the current
     * unnamed.UpdateState value, Initialized until the update is done.
     */
    class UpdateState {
        @JvmField val state = MutableStateFlow(unnamed.UpdateState.Initialized)
    }

    /**
     * The DI's data sources (CoreComponent; the media data source is androidx.media3's DataSource):
     * the account's local source over the preferences and their data store, its remote source over
     * the API call runner and the user API, and the DRM source over the background executor and the
     * talk session repository. Each constructor fills its own pair.
     */
    class DataSource private constructor(
        @JvmField val preferences: PreferenceStore?,
        @JvmField val dataStore: PreferencesDataStoreRepository?,
        @JvmField val apiCallRunner: ApiCallRunner?,
        internal val userService: com.ralromex.core.account.data.remote.service.UserV1ApiService?,
        @JvmField val executor: BackgroundExecutor?,
        @JvmField val sessionRepository: TvingTalkRepository?,
    ) {
        constructor(preferences: PreferenceStore, dataStore: PreferencesDataStoreRepository) :
            this(preferences, dataStore, null, null, null, null)

        internal constructor(apiCallRunner: ApiCallRunner, userService: com.ralromex.core.account.data.remote.service.UserV1ApiService) :
            this(null, null, apiCallRunner, userService, null, null)

        constructor(executor: BackgroundExecutor, sessionRepository: TvingTalkRepository) :
            this(null, null, null, null, executor, sessionRepository)
    }
}
