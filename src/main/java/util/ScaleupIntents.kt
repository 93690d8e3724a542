package util

import android.app.Activity
import android.content.Intent

object ScaleupIntents {
    /** Hands [intent] back to the screen that started [activity], as a done result. */
    fun returnResult(activity: Activity, intent: Intent?) {
        activity.setResult(Activity.RESULT_OK, intent)
    }
}
