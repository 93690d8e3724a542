/*
 * Delegates every OnContextAvailableListener call to an ActivityMemberInjector made from the
 * activity and kind.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener

class ActivityContextListener(activity: ComponentActivity, kind: Int) : OnContextAvailableListener by ActivityMemberInjector(activity, kind)
