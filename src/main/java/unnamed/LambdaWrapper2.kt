package unnamed

import androidx.compose.runtime.MutableState

/**
 * One-argument callbacks over one of the wish screen's states: kind 13 keeps its argument as the
 * selection; 11, 12 and 14 close their dialog. The watch-history and purchase screens build it too:
 * their kinds 7 and 26 keep the selection, 8 to 10 and 27 close a dialog. The web page screen's
 * kind 24 closes its notice; its kind 25 clears the page's dialog request.
 */
class LambdaWrapper2(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        state.value = if (kind == 13 || kind == 7 || kind == 26) arg else if (kind == 25) null else false
    }
}
