package unnamed

import android.content.Context

/** The app-wide shared service (CoreComponent.sharedServiceProvider): one per app, over the app's context. */
class SharedService(@JvmField val context: Context)
