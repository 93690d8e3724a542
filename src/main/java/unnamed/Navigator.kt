package unnamed

import android.app.Activity
import android.content.Intent
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/** Where a start screen (login 20, permission 21 pass kind 24) goes when it is done: the main screen, in a new task. */
class Navigator(@JvmField val kind: Int) {
    fun navigateTo(activity: Activity) {
        val intent = Intent(activity, MainActivity::class.java)
        // A deep link that opened the start screens goes on to the main screen.
        activity.intent?.let { source ->
            intent.data = source.data
            source.extras?.let { intent.putExtras(it) }
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }

    /** Starts [target] from [activity]; the data and extras of [intent] (e.g. a deep link) and then [extras] go along. */
    fun startActivity(activity: Activity, target: Class<out Activity>, extras: android.os.Bundle? = null, intent: Intent? = null) {
        val next = Intent(activity, target)
        intent?.let { source ->
            next.data = source.data
            source.extras?.let { next.putExtras(it) }
        }
        extras?.let { next.putExtras(it) }
        activity.startActivity(next)
    }

    /** Opens the main screen as the only one of a new task; the data and extras of [intent] go along. */
    fun startMainActivity(activity: Activity, intent: Intent?) {
        val next = Intent(activity, MainActivity::class.java)
        intent?.let { source ->
            next.data = source.data
            source.extras?.let { next.putExtras(it) }
        }
        next.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(next)
    }
}
