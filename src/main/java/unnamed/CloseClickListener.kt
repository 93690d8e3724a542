package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View

import com.ralromex.web.legacy.ScaleupWebActivity

/**
     * 닫기 버튼 클릭 Listener
     */
    internal class CloseClickListener(private val activity: ScaleupWebActivity) : View.OnClickListener {
        /**
         * The agreement page, when not the task root, finishes at once and skips the steps below.
         */
        override fun onClick(v: View) {
            if ("user_agreement" == activity.url && !activity.isTaskRoot) {
                activity.finish()
                return
            }
            // As the last activity of its task, the navigator closes it so leaving does not drop
            // the user out of the app.
            if (activity.isTaskRoot) {
                activity.navigator.close(activity)
                activity.finish()
            } else {
                val url = activity.url
                // The check groups as (url contains "Wrapping") or returnUrl is not empty.
                if (url != null && url.contains("Wrapping") || activity.returnUrl.isNotEmpty()) {
                    activity.navigator.show(activity, listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                }
                // The flag is cleared so the result is set once per close.
                if (activity.shouldReturnResult) {
                    activity.setResult(Activity.RESULT_OK, activity.intent)
                    activity.shouldReturnResult = false
                }
                activity.finish()
            }
        }
    }
