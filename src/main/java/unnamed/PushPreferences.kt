package unnamed

import android.content.Context

/** The context and preferences that keep the push settings (ComponentHolder's push methods). */
class PushPreferences(val context: Context, val preferences: PreferenceStore)
