package unnamed

import android.content.Context

// The parts HiltFragment variant 1 injects into SecondFragment (HiltFragment.injectComponent case 1).

/** The app-wide service (CoreComponent.singletonServiceProvider): one per app, over the app's context. */
class SingletonService(@JvmField val context: Context)
