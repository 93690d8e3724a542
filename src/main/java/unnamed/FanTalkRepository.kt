package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

/** The fan talk button's "clicked" flag ("FAN_TALK_CLICKED"), kept in [preferenceStore]; SuspendTaskRunner's case 17 produces its changes. */
class FanTalkRepository(val preferenceStore: PreferenceStore)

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

/** Cleanups of the compiled producers; kind 11 removes a preference listener. */
class CleanupLambdas(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        if (kind == 11) {
            (first as SharedPreferences?)?.unregisterOnSharedPreferenceChangeListener(
                second as SharedPreferences.OnSharedPreferenceChangeListener
            )
        }
    }
}

/** Collectors of the compiled producers; kind 0 sends each value into [producer]. */
class ProducerCollectors(private val producer: ProducerScope<Any?>, private val kind: Int) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) producer.send(value)
    }
}
