package unnamed

import android.content.SharedPreferences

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
