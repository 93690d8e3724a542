package unnamed

/** Sends the observer's current value into [scope] each time a preference changes (AdRequestCoroutine 17's listener). */
class PreferenceChangeSender(
    private val scope: kotlinx.coroutines.channels.ProducerScope<Any?>,
    private val observer: PreferenceObserver,
) : android.content.SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: android.content.SharedPreferences?, key: String?) {
        scope.trySend(observer.currentValue())
    }
}
