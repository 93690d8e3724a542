package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * The keys of the named values kept in preferences: the set of stored names, and the prefix that,
 * with a name, gives the key of that name's value.
 */
object StoredValueKeys {
    val NAMES: Preferences.Key<Set<String>> = stringSetPreferencesKey("stored_value_names")
    const val VALUE_PREFIX = "stored_value_"
}
