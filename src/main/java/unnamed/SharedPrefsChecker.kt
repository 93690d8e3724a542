package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Uses a set of [keys] in a [SharedPreferences] to determine whether the work should be performed.
 *
 * @property context a context to get the SharedPreferences for
 * @property name the name of the SharedPreferences
 * @param keys a set of keys to check in the SharedPreferences. [ALL_KEYS] checks if
 *   there are any keys stored.
 * @property predicate a suspending check on the provided input; the preferences are only
 *   checked when it returns true.
 * @property migration the migration action kept by this checker.
 */
class SharedPrefsChecker(
    val context: Context,
    val name: String?,
    keys: Set<String> = ALL_KEYS,
    val predicate: suspend (Any?) -> Boolean = { true },
    val migration: PrefsMigration?
) {
    // The preferences file is opened only on first access, which happens only after the predicate
    // passes.
    val prefs = lazy {
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /** The keys to look for, or null when any stored key counts. */
    val keys: Set<String>? = if (keys === ALL_KEYS) null else keys.toMutableSet()

    suspend fun checkPreferences(input: Any?): Boolean {
        // If the predicate fails, do not check the SharedPreferences
        if (!predicate(input)) return false
        // Null here means the caller passed the ALL_KEYS instance itself; any other set, even an
        // equal one, is checked key by key.
        val keys = keys
        val prefs = prefs.value
        if (keys == null) {
            // If no keys specified, check that any exist
            if (prefs.all.isNotEmpty()) return true
        } else {
            // If keys specified, check that any exist
            keys.forEach {
                // Returns on the first stored key, so an empty key set never matches and returns
                // false.
                if (prefs.contains(it)) return true
            }
        }
        return false
    }
}
