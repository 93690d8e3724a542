package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity
import kotlinx.coroutines.launch

/**
 * What runs after the page's re-login request (kind 10): the app starts again at its intro, which
 * signs the user in anew, and the web screen closes.
 */
class ActivityCallback(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // The same launch as WebNavigator.launchIntro (new task, reset if needed).
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        intent.component = ComponentName(activity, ScaleupIntroActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }
}
