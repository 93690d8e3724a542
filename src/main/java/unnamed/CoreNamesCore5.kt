// core5: names that stand for classes held elsewhere in the tree or in served libraries.
package unnamed

/** The screen state's fullscreen preference is the activity's fullscreen mode ([FullscreenModeManager.fullscreenState]). */
typealias ScreenPreferences = FullscreenModeManager

/** The listener a SharedPreferences unregisters (SwitchedFunction 11). */
typealias PreferenceListener = android.content.SharedPreferences.OnSharedPreferenceChangeListener

/** A LifecycleService's lifecycle, whose coroutine scope runs the cast continue-play tasks. */
typealias LifecycleRegistryRef = androidx.lifecycle.Lifecycle

/** A Compose state read through its value, such as the one derivedStateOf returns. */
typealias AnimatedState = androidx.compose.runtime.State<Any?>
