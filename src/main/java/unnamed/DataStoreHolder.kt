package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore

/** Preferences data store of the app, kept under the name "tving_datastore". */
val Context.appPreferencesDataStore: DataStore<*> by preferencesDataStore("tving_datastore")
