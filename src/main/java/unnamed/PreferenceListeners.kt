package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

/** Preference listeners of the compiled producers; kind 0 sends the fan talk flag when it changes. */
class PreferenceListeners(
    private val producer: ProducerScope<Any?>,
    private val repository: FanTalkRepository,
    private val kind: Int,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        if (kind == 0 && key == "FAN_TALK_CLICKED") {
            producer.trySend(repository.preferenceStore.getBoolean("FAN_TALK_CLICKED", false))
        }
    }
}
