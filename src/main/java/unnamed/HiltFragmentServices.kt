// The parts HiltFragment variant 1 injects into SecondFragment (HiltFragment.injectComponent case 1).
package unnamed

import android.app.Activity
import android.content.Context

/** The app-wide service (CoreComponent.singletonServiceProvider): one per app, over the app's context. */
class SingletonService(@JvmField val context: Context)

/** The app-wide shared service (CoreComponent.sharedServiceProvider): one per app, over the app's context. */
class SharedService(@JvmField val context: Context)

/** The activity's service (ActivityComponentImpl.activityServiceProvider): one per activity. */
class ActivityService(@JvmField val activity: Activity)

/** A dependency without parts; the component makes a new one for each injection. */
class PlainDependency

/** The fragment's composite service: the primary and secondary dependencies, by kind (16 for the variant-1 fragment). */
class CompositeService(@JvmField val kind: Int, @JvmField val primary: PlainDependency, @JvmField val secondary: PlainDependency)
