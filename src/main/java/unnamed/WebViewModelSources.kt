package unnamed

import android.view.DisplayCutout
import androidx.core.graphics.Insets
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.ConcurrentHashMap

/** A preference store as an observer reads it (the DI builds it with tag 1 or 2). */
class PreferenceObserver(@JvmField val preferenceStore: PreferenceStore, @JvmField val kind: Int)

/** The web view model's user preferences: the observer over the app's preference store. */
class PreferenceWatcher(@JvmField val local: PreferenceObserver)

/** The values handed to the web view's page store: cookies, login type, safe area and profile. */
class StoreClient {
    private val values = ConcurrentHashMap<String, String>()

    fun putAll(map: Map<String, String>) {
        values.putAll(map)
    }

    /** A null value removes the key, since the store holds no nulls. */
    fun put(pair: Pair<String, String?>) {
        val value = pair.second
        if (value == null) values.remove(pair.first) else values[pair.first] = value
    }
}

/** The window's safe area as the web view screen last received it. */
class SafeAreaState {
    @JvmField val insets = SafeAreaInsets()
}

class SafeAreaInsets {
    val state = MutableStateFlow(WindowInsetsValues())
}

/** The system bar and status bar insets and the display cutout, if any, of one dispatch. */
data class WindowInsetsValues(
    val statusBars: Insets = Insets.NONE,
    val systemBars: Insets = Insets.NONE,
    val cutout: CutoutValue? = null,
) {
    fun left(): Int = systemBars.left

    fun right(): Int = systemBars.right
}

class CutoutValue(val displayCutout: DisplayCutout)

/** The web view model's first event, before the page has sent any. */
object InitialState

/** The web view page's loading state. */
enum class WebLoadState { IDLE }

/** A key/value link the page is told about (ProfileUpdater.emitLinkOrElse). */
data class KeyValueEvent(val key: String, val value: String)
