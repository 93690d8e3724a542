/*
 * Acts as one callback with two behaviours picked by the constructor. One fills a LazyListScope
 * with an optional header and one item per band model. The other forwards a frame timestamp to
 * AnimationFrames.applyFrameWithScale. The five fields are shared by both forms and hold different
 * types in each, so invoke casts them back according to kind.
 */
package unnamed

import kotlin.jvm.internal.Ref

// Kind 0 adds the header and band items to a lazy list; kind 1 applies one animation frame.
class LazyItemsBuilder : Function1<Any?, Unit> {

    /**
     * Set only by the constructor: 0 for the list form and 1 for the animation form. invoke treats
     * any value other than 0 as the animation form.
     */
    private val kind: Int
    private val offsetJob: Any
    private val screenWidth: Float
    private val childEventSink: Any
    private val id: Any
    private val scrollPaddingAfterScrollTo: Function1<Any?, Unit>

    constructor(
        offsetJob: MultiModel,
        scrollPaddingAfterScrollTo: Function1<Any?, Unit>,
        screenWidth: Float,
        childEventSink: Function1<Any?, Unit>,
        id: Function1<Any?, Unit>,
    ) {
        kind = 0
        this.offsetJob = offsetJob
        this.scrollPaddingAfterScrollTo = scrollPaddingAfterScrollTo
        this.screenWidth = screenWidth
        this.childEventSink = childEventSink
        this.id = id
    }

    constructor(
        offsetJob: Ref.ObjectRef<*>,
        screenWidth: Float,
        childEventSink: FrameAnimation,
        id: FrameAnimationState,
        scrollPaddingAfterScrollTo: Function1<Any?, Unit>,
    ) {
        kind = 1
        this.offsetJob = offsetJob
        this.screenWidth = screenWidth
        this.childEventSink = childEventSink
        this.id = id
        this.scrollPaddingAfterScrollTo = scrollPaddingAfterScrollTo
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val model = offsetJob as MultiModel
                val headerCallback = childEventSink as Function1<Any?, Unit>
                val itemCallback = id as Function1<Any?, Unit>
                // In the list form, invoke must receive a LazyListScope, or this cast throws
                // ClassCastException.
                val scope = value as LazyListScope
                val header = model.scrollHeader
                val callback = scrollPaddingAfterScrollTo
                // The header item is added only when scrollHeader is non-null. With a header and
                // three bands the scope gets four entries; without a header it gets three.
                if (header != null) {
                    val headerContent = HeaderItemContent(header, callback, screenWidth, headerCallback)
                    scope.item(null, null, ComposableLambda(1140174120, headerContent, true))
                }
                val bands = model.bandModels
                val keyFunction = ItemKeyFunction(14)
                val size = bands.size
                val indexedKey = IndexedItemFunction(4, keyFunction, bands)
                val contentType = ItemContentTypeFunction(0, bands)
                val itemContent = BandItemContent(bands, callback, itemCallback, 0)
                scope.items(size, indexedKey, contentType, ComposableLambda(2039820996, itemContent, true))
            }

            else -> {
                val ref = offsetJob as Ref.ObjectRef<*>
                val animation = childEventSink as FrameAnimation
                val state = id as FrameAnimationState
                val frameTimeNanos = value as Long
                // Throws NullPointerException if the reference is still empty when a frame
                // arrives.
                val element = ref.element!!
                AnimationFrames.applyFrameWithScale(
                    element as AnimationFrameScope,
                    frameTimeNanos,
                    screenWidth,
                    animation,
                    state,
                    scrollPaddingAfterScrollTo,
                )
            }
        }
    }
}
