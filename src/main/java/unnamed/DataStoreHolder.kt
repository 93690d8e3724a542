package unnamed

import android.content.Context
import androidx.datastore.core.DataStore

/** Preferences data store of the app, kept under the name "tving_datastore". */
val Context.appPreferencesDataStore: DataStore<*> by PreferenceDataStores.named("tving_datastore")
