/*
 * Keeps a delegated ScrollViewHolder and an overscroll node in step with its scroll parameters.
 * updateParams stores the values, swaps the overscroll delegate when its inputs change and pushes
 * everything to the holder. onAttach creates the holder once, and onObservedReadsChanged rebuilds
 * the overscroll delegate when the composition local changes. The holder gets currentSpec when
 * isRtl is set and placeholderSpec otherwise.
 */
package unnamed

class ScrollLayoutNode : DelegatingNodeBase(), LayoutDirectionAwareNode, ObserverNode {

    private var placeholderSpec: NestedFlingBehavior? = null
    private var isRtl = false
    private var currentSpec: SampleOwner? = null
    private var currentKey: PlaybackSettings? = null
    private var cachedSnapshot: Disposable? = null
    private lateinit var pagerState: ScrollState2
    private lateinit var orientation: Orientation3
    private var userScrollEnabled = false
    private var reverseDirection = false
    private lateinit var density: op4
    private lateinit var layoutDirection: ActionDispatcher3
    private lateinit var measureScope: FloatFunction3
    private var reverseLayout = false
    private var measuredNode: ScrollViewHolder? = null

    override fun shouldAutoInvalidate() = false

    /**
     * updateParams must run before this, because the lateinit fields are read here. The holder is
     * created and delegated only on the first attach, and later attaches reuse it.
     */
    override fun onAttach() {
        this.reverseLayout = computeReverseDirection()
        refreshCachedSnapshot()
        if (measuredNode == null) {
            val scrollState = pagerState

            val spec: NestedFlingBehavior? = if (this.isRtl) {
                currentSpec
            } else {
                this.placeholderSpec
            }
            val holder = ScrollViewHolder(
                measureScope,
                density,
                layoutDirection,
                orientation,
                spec,
                scrollState,
                userScrollEnabled,
                reverseLayout
            )
            delegate(holder)
            measuredNode = holder
        }
    }


    override fun onLayoutDirectionChanged() {
        val shouldReverse = computeReverseDirection()
        if (reverseLayout != shouldReverse) {
            reverseLayout = shouldReverse
            val scrollState = pagerState
            val scrollOrientation = orientation

            val spec: NestedFlingBehavior? = if (isRtl) {
                currentSpec
            } else {
                placeholderSpec
            }
            // This goes through updateParams so that reverseLayout is recomputed and the holder
            // updated. isRtl is passed back unchanged, so the overscroll delegate is not rebuilt.
            updateParams(measureScope, density, layoutDirection, scrollOrientation, spec, scrollState, isRtl, userScrollEnabled, reverseDirection)
        }
    }

    override fun onDetach() {
        val cached = this.cachedSnapshot
        if (cached != null) {
            undelegate(cached)
        }
    }

    /**
     * With nothing cached, it delegates the chosen spec's overscrollImpl unless that node is
     * already attached. With a cached delegate that is detached, it re-delegates that one instead.
     */
    fun refreshCachedSnapshot() {
        val old = this.cachedSnapshot
        if (old == null) {
            if (this.isRtl) {
                // Read observation starts only when isRtl is set, the case that uses currentSpec,
                // which onObservedReadsChanged resets when the composition local changes.
                FilterComposables.observeReads(this, TaggedInvoker(this, 10))
            }
            val overscrollSpec = if (this.isRtl) {
                this.currentSpec
            } else {
                this.placeholderSpec
            }
            if (overscrollSpec != null) {
                val i = (overscrollSpec as SampleOwner).overscrollImpl
                if (!(i.node.isAttached)) {
                    delegate(i)
                    this.cachedSnapshot = i
                }
            }
        } else if (!(old as AbstractItem).node.isAttached) {
            delegate(old)
        }
    }

    override fun onObservedReadsChanged() {
        val composition = ClipModifiers.readCompositionLocal(this, PlaybackSettingsLocals.local) as PlaybackSettings

        // An equal value leaves the overscroll delegate and the holder untouched.
        if (composition != currentKey) {
            currentKey = composition
            // Clearing currentSpec and the cache makes refreshCachedSnapshot rebuild the delegate,
            // and an existing holder then receives the refreshed spec.
            currentSpec = null
            val old = cachedSnapshot
            if (old != null) {
                undelegate(old)
            }
            cachedSnapshot = null
            refreshCachedSnapshot()
            val measured = this.measuredNode
            if (measured != null) {
                val pager= pagerState
                val pagerOrientation = orientation
                val spec: NestedFlingBehavior? = if (this.isRtl) {
                    currentSpec
                } else {
                    this.placeholderSpec
                }
                val userScroll = userScrollEnabled
                val newDirection = reverseLayout
                measured.update(measureScope, density, layoutDirection, pagerOrientation, spec, pager, userScroll, newDirection)
            }
        }
    }

    // The reverse flag is inverted unless the layout is RTL with a non-vertical orientation.
    fun computeReverseDirection(): Boolean {
        // Before attachment, Ltr is assumed. Example: reverseDirection false with Vertical gives
        // true, while reverseDirection false under Rtl with a non-vertical orientation gives
        // false.
        var direction = gy6.Ltr
        if (this.isAttached) direction = ModifierNodeUtils.requireLayoutNode(this).layoutDirection
        val o = this.orientation
        val reverse = this.reverseDirection
        val reverseDirection = !reverse
        return if (direction == gy6.Rtl && o != Orientation3.Vertical) {
            reverse
        } else {
            reverseDirection
        }
    }

    /**
     * isRtl and placeholderSpec are stored before the overscroll rebuild because that rebuild
     * reads them, and reverseDirection and orientation are stored before computeReverseDirection
     * runs for the same reason.
     */
    fun updateParams(
        scope: FloatFunction3,
        density: op4,
        layoutDirection: ActionDispatcher3,
        orientation: Orientation3,
        placeholderSpec: NestedFlingBehavior?,
        pagerState: ScrollState2,
        isRtl: Boolean,
        userScrollEnabled: Boolean,
        reverseDirection: Boolean
    ) {
        this.pagerState = pagerState
        this.orientation = orientation

        var reverseChanged = false
        if (this.isRtl != isRtl) {
            this.isRtl = isRtl
            reverseChanged = true
        }

        var specChanged = false
        if (this.placeholderSpec != placeholderSpec) {
            this.placeholderSpec = placeholderSpec
            specChanged = true
        }

        // && binds tighter than ||, so the delegate is rebuilt when isRtl flips, or when
        // placeholderSpec changes while isRtl is false. Under isRtl the placeholder is not the
        // spec in use.
        if (reverseChanged || specChanged && !isRtl) {
            val old = this.cachedSnapshot
            if (old != null) {
                undelegate(old)
            }
            this.cachedSnapshot = null
            refreshCachedSnapshot()
        }

        this.userScrollEnabled = userScrollEnabled
        this.reverseDirection = reverseDirection
        this.density = density
        this.layoutDirection = layoutDirection
        this.measureScope = scope
        this.reverseLayout = computeReverseDirection()

        // Before the first attach, measuredNode is null and nothing is pushed; onAttach later
        // builds the holder from the stored values.
        this.measuredNode?.update(
            scope,
            density,
            layoutDirection,
            orientation,
            if (isRtl) currentSpec else this.placeholderSpec,
            pagerState,
            userScrollEnabled,
            this.reverseLayout
        )
    }
}
