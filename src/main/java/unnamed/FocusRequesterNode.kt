package unnamed

import androidx.compose.ui.focus.FocusRequester

import kotlin.jvm.internal.Ref

/**
 * Abstract pointer modifier node that tracks whether a matching pointer is inside it
 * and applies the [FocusRequester] of the nearest ancestor node, or its own.
 */
abstract class FocusRequesterNode(
    var defaultFocus: FocusRequester?,
    /** When set, the bounds are expanded by fixed amounts. */
    var parentNode: DpTouchBoundsExpansion?
) : LayoutModifierNodeBase(),
    FocusTargetModifierNode,
    CloseableTarget,
    PointerInputModifierNode {

    /** True while a matching pointer is inside this node. */
    var pendingRestore: Boolean = false

    override fun onRemoved() {
        releaseFocus()
    }

    override fun onReset() {
        releaseFocus()
    }

    /**
     * Walks up the parent modifier node chain to find another [FocusRequesterNode];
     * if found, applies its [defaultFocus]. Otherwise falls back to this node's [defaultFocus].
     */
    fun requestFocusFromParent() {
        val ref = Ref.ObjectRef<Any?>()
        // The ref stays null when no matching ancestor exists, which makes the cast below yield
        // null rather than throw.
        ScopeFactory.visitAncestors(this, ScrollHandler(ref, 18))
        val parentFocse = ref.element as FocusRequesterNode?
        val targetNode = parentFocse?.defaultFocus ?: defaultFocus
        applyFocus(targetNode)
    }

    /**
     * Visits the descendant nodes; unless one of them clears the flag,
     * calls [requestFocusFromParent].
     */
    fun restoreFocusIfNeeded() {
        val ref = Ref.BooleanRef()
        // Starts true so that a node with no descendants still requests focus.
        ref.element = true
        ScopeFactory.visitDescendants(this, GradientValidator(ref))
        if (ref.element) {
            requestFocusFromParent()
        }
    }

    /**
     * Clears [pendingRestore] and, if this node is still attached, hands focus to an ancestor
     * [FocusRequesterNode] or clears it.
     * Only runs if [pendingRestore] is true.
     */
    fun releaseFocus() {
        // Guard makes release idempotent; onRemoved, onReset and pointer events can all call it.
        if (!pendingRestore) return
        pendingRestore = false
        // The flag is cleared even when detached so a later reattach does not release twice.
        if (!isAttached) return

        val ref = Ref.ObjectRef<Any?>()
        ScopeFactory.visitAncestors(this, ZoneMatcher(2, ref))
        val parentFocse = ref.element as FocusRequesterNode?
        if (parentFocse != null) {
            // The ancestor resolves its own ancestor's focus first, so focus passes up the chain
            // rather than straight to its default.
            parentFocse.requestFocusFromParent()
        } else {
            applyFocus(null)
        }
    }

    /**
     * Returns expanded insets if [parentNode] is set, or zero insets.
     */
    override fun measureInsets(): Long {
        // Each side is converted from dp at the node's density, so the touch area grows by 10 dp
        // left/right and 40 dp top/bottom.
        if (parentNode == null) return ZeroConstants.NONE
        val density = NodeLookup.requireLayoutNode(this).density
        return HalfPadding.pack(
            density.toPx(10.0f),
            density.toPx(40.0f),
            density.toPx(10.0f),
            density.toPx(40.0f)
        )
    }

    /**
     * Pointer events, main pass only, for the first change matching [isFocusKey]:
     * - type 4 → set [pendingRestore] and call [restoreFocusIfNeeded]
     * - type 5 → call [releaseFocus]
     */
    override fun onPointerEvent(
        batch: PointerBatch,
        phase: PhaseType,
        size: Long
    ) {
        if (phase != PhaseType.Main) return

        val changes = batch.changes
        // Shadows the size parameter; the loop counts changes, not the node size.
        val size = changes.size
        for (i in 0 until size) {
            val change = changes[i]
            val keyCode = change.keyCode
            if (!isFocusKey(keyCode)) continue

            val action = batch.type
            if (action == 4) {
                pendingRestore = true
                restoreFocusIfNeeded()
                // Only the first matching change is acted on; any other event type for it also
                // ends the loop.
                return
            }
            if (action == 5) {
                releaseFocus()
                return
            }
            return
        }
    }

    /**
     * Checks if the given type is one this node reacts to.
     */
    abstract fun isFocusKey(keyCode: Int): Boolean

    /**
     * Applies focus to the node.
     */
    abstract fun applyFocus(requester: FocusState?)
}
