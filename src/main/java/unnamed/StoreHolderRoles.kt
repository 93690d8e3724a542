// The values that StoreHolder's kinds keep, with the members that StoreHolder uses.
package unnamed

import java.util.Locale

/** The state that a StoreHolder of kind 25 keeps and hands to its listeners on each change. */
data class StoreState(val first: Any?, val second: Any?, val kind: Int)

/** The visitor state that a StoreHolder of kind 10 keeps. */
interface AnnotationCollectorState

/** The query of a StoreHolder of kind 2 (a content resolver query). */
interface QuerySpec

/** Maps the cursor rows of a StoreHolder of kind 2. */
interface CursorMapper

/** A settings source that holds the app's preferences. */
interface PreferenceSource {
    val preferences: PreferenceStore
}

/** The locales the app's screens are written for; [DEFAULT] is the app's own language. */
object SupportedLocales {
    @JvmField val DEFAULT: Locale = Locale.KOREA
}
