package unnamed

import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/**
 * The cast actions of the main screen: kind 1 (each time the screen is created) asks the cast
 * manager to check for a session; kind 0 takes the view model's cast events, which need nothing more.
 */
class ChromecastAction(val activity: MainActivity, completion: Any?, val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (kind == 1) MainActivity.requestCastSession(activity)
    }
}
