package unnamed

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

/** The activity's side of [ActivityWindowHelper]: its configuration changes go on to the helper. */
fun FragmentActivity.onActivityConfigurationChanged(newConfig: Configuration) =
    ActivityWindowHelper.onActivityConfigurationChanged(this, newConfig)

/** Attaches [ActivityWindowHelper] to the activity being created, with its screen state and options. */
fun AppCompatActivity.onActivityCreate(screenStateProvider: ScreenStateProvider, screenOptions: ActivityWindowConfig) =
    ActivityWindowHelper.attach(activity = this, screenStateProvider = screenStateProvider, config = screenOptions)
