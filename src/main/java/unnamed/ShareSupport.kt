package unnamed

import android.content.Context

/** Shares a content link ("more/<modelType>/<id>" on the service domain) through a chooser ([InfoPageNavigator]). */
interface ShareSupport {
    fun shareContent(context: Context, launcher: IntentLauncher, modelType: String, id: String)
}
