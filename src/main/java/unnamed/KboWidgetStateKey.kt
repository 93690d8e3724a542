/*
 * The preference key under which each widget keeps its JSON-encoded KboWidgetState.
 */
package unnamed

import androidx.datastore.preferences.core.stringPreferencesKey

internal val kboWidgetStateKey = stringPreferencesKey("kbo_widget_state")
