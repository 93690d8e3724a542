// The small lambdas and flow steps that MainActivityCoroutine's branches run.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/** Branch 2's action on each signed-in state: nothing is done with it (kind 3). */
class QuietAction(val activity: MainActivity, completion: Any?, val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {}
}

/**
 * The cast actions of the main screen: kind 1 (each time the screen is created) asks the cast
 * manager to check for a session; kind 0 takes the view model's cast events, which need nothing more.
 */
class ChromecastAction(val activity: MainActivity, completion: Any?, val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (kind == 1) MainActivity.requestCastSession(activity)
    }
}

/** The values of [source] that [predicate] accepts (kotlinx's filter). */
class FlowFilter<T>(source: Flow<T>, predicate: suspend (T) -> Boolean) : Flow<T> by source.filter(predicate)

/** The auth-state predicate of the main screen (kind 2): every change passes. */
class FeatureFlag2(val arity: Int, val kind: Int, completion: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = true
}

/** The signed-in states of [source]: only true passes. */
class SignedInFilter(source: Flow<Boolean>, val kind: Int) : Flow<Boolean> by source.filter({ it })

/** The dialog event that releases held deep links (kind 2): the first one. */
class DialogEventMatcher(val kind: Int, completion: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = true
}
