// Content lambdas (AnimatedVisibilityScope, Composer, changed) of FlowLifecycleUtils' animated blocks.
package unnamed

/** SubtitleText's content: the text in the given packed colour and text size, on as many lines as it needs. */
class SubtitleContent(private val color: Long, private val size: Long, private val text: String?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        TextViews.text(text ?: "", null, color, size, null, null, 0L, null, null, 0L, 0, true, 0, 0, null, null,
            composer as Composer, 0, 0, 0)
        return Unit
    }
}

/** ToggleRow's close button, shown while the row is visible; kind tells the merged lambdas apart. */
class CloseContent(private val kind: Int, private val onClose: Function0<Unit>, private val flag: Boolean) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        FlowLifecycleUtils.CloseButton(0, composer as Composer, androidx.compose.ui.Modifier, onClose)
        return Unit
    }
}

/**
 * StatusBanner's effect, keyed on the media code, the playing flag and the playback state: once the preview plays, it
 * marks the banner's media as started (the flag is remembered per media code). It does not suspend.
 */
class PlayStateEffect(
    private val state: PlayerState4,
    private val started: androidx.compose.runtime.State<Any?>,
    private val completion: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (state.isPlaying) {
            (started as androidx.compose.runtime.MutableState<Any?>).value = true
        }
        return Unit
    }
}

/**
 * LifecycleAwareBox's disposable effect: keeps [resumed] true while the owner's lifecycle is resumed, and stops
 * observing when the effect leaves the composition.
 */
class LifecycleObserverEffect(
    private val owner: LifecycleOwnerRef,
    private val resumed: androidx.compose.runtime.MutableState<Any?>,
    private val kind: Int,
) : (androidx.compose.runtime.DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult {
    override fun invoke(scope: androidx.compose.runtime.DisposableEffectScope): androidx.compose.runtime.DisposableEffectResult {
        val observer = androidx.lifecycle.LifecycleEventObserver { _, event ->
            when (event) {
                androidx.lifecycle.Lifecycle.Event.ON_RESUME -> resumed.value = true
                androidx.lifecycle.Lifecycle.Event.ON_PAUSE -> resumed.value = false
                else -> Unit
            }
        }
        owner.lifecycle.addObserver(observer)
        return scope.onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
