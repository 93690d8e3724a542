@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** The canvas call under another compiled name, and the job a new coroutine scope gets when its context has none. */
object FlowUtils {
    @JvmStatic fun canvas(changed: Int, composer: Composer, modifier: Modifier, onDraw: Function1<*, *>) = Canvases.canvas(changed, composer, modifier, onDraw)
    @JvmStatic fun emptyFlow(): kotlinx.coroutines.Job = kotlinx.coroutines.Job()
    /** A full-screen column's decoration: none beyond its own size. */
    @JvmField val defaultDecoration: Modifier = Modifier
    /** A label's modifier defaults: none beyond its base. */
    @JvmField val defaults: Modifier = Modifier
    /** [modifier] then [decoration]. */
    @JvmStatic fun decorate(modifier: Modifier, decoration: Modifier): Modifier = modifier.then(decoration)
    /** [modifier] then [other]. */
    @JvmStatic fun combine(modifier: Modifier, other: Modifier): Modifier = modifier.then(other)
}
