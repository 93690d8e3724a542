package unnamed

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector

/** Carries out the screen's navigation on its activity (id 26): an intent is started. */
class ActivityCollector(private val activity: Activity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Intent) activity.startActivity(value)
    }
}
