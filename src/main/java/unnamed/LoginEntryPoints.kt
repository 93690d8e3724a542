package unnamed

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** A failed login: [error] is the server's message (empty: the generic one); [url]/[title] name an agreements page to open after the dialog, if any. */
data class ErrorLogin(val error: String, val url: String = "", val title: String = "") : LoginState

/** A login that failed without a message. */
object UnknownLogin : LoginState

/** A login the user cancelled: nothing is shown. */
object CancelLogin : LoginState

/** The preference helpers that screens outside the injected graph read (the login result handler stores the customer type through it). */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WidgetKit {
    val prefUtil: WidgetPrefUtil
}

/** The shared cast and web-address services, for screens that read them as an entry point. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface CommonComponent {
    val castComponent: CastManagerHolder
    val webViewUrlRepository: WebUrlProvider
}

/** The app's preference utilities: [dataStore] holds the key-value store. */
class WidgetPrefUtil(@JvmField val dataStore: WidgetDataStore)

/** The key-value store behind [WidgetPrefUtil]. */
class WidgetDataStore(@JvmField val preferences: PreferenceStore)

/** Stores [value] under [key] (same types as [PreferenceStore.putValue]). */
fun PreferenceStore.setValue(key: String, value: Any?) = putValue(key, value)
