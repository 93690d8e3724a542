package unnamed

import android.content.Context

/** What an app function call is handed (androidx.appfunctions' AppFunctionContext, not served): the app's context and the caller. */
class AppFunctionContext(val context: Context, val callingPackageName: String)
