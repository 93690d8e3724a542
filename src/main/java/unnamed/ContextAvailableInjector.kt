package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener

/** Injects an activity's members when its context is available, by the activity's index in [ActivityMemberInjector]. */
class ContextAvailableInjector(activity: ComponentActivity, kind: Int) : OnContextAvailableListener by ActivityMemberInjector(activity, kind)
