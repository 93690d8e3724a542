@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll

/** Modifier helpers of the compiled layouts: a conditional chain, and the scrolling text's default spacing and speed. */
@Suppress("UNCHECKED_CAST")
object ModifierExtras {
    /** A lazy column on [state] with [arrangement], [padding] and [fling] whose items [content] builds (ComposeContentLambda case 3). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun contentBlock(state: androidx.compose.foundation.lazy.LazyListState, arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, padding: androidx.compose.foundation.layout.PaddingValues, fling: androidx.compose.foundation.gestures.FlingBehavior, content: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        androidx.compose.runtime.internal.composableLambdaInstance(-1101526005, true, @androidx.compose.runtime.Composable {
            androidx.compose.foundation.lazy.LazyColumn(modifier, state, padding, false, arrangement, flingBehavior = fling, content = content as androidx.compose.foundation.lazy.LazyListScope.() -> Unit)
        }).invoke(composer, changed)
    /** A third of the container between repetitions of scrolling text. */
    @JvmField val defaultSpacing: androidx.compose.foundation.MarqueeSpacing = androidx.compose.foundation.MarqueeSpacing.fractionOfContainer(1f / 3f)
    /** The scrolling speed, in dp per second. */
    @JvmField val defaultVelocity: Float = 30f

    /** A click that shows [indication] while pressed (no ripple of its own when null). */
    @JvmStatic fun pressable(modifier: Modifier, bounded: Boolean, indication: androidx.compose.foundation.Indication?, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int): Modifier =
        modifier.clickable(null, indication) { onClick.invoke() }

    /** Vertical scrolling with the given remembered state. */
    @JvmStatic fun withScroll(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier = modifier.verticalScroll(state, enabled)
    @JvmStatic fun rememberScroll(composer: Composer): ScrollState = ComposeRuntimeSupport.rememberScroll(composer)

    /** [modifier] followed by [ifTrue] applied to a fresh Modifier when [condition] holds, else by [ifFalse] when given. */
    @JvmStatic
    fun conditional(modifier: Modifier, condition: Boolean, ifTrue: Function1<*, *>, ifFalse: Function1<*, *>?): Modifier = when {
        condition -> modifier.then((ifTrue as (Modifier) -> Modifier).invoke(Modifier))
        ifFalse != null -> modifier.then((ifFalse as (Modifier) -> Modifier).invoke(Modifier))
        else -> modifier
    }
}
