package unnamed

/** An action put aside until a state change runs it ([pendingAction]), or a deferred [action]. */
class PendingActionHolder {
    @JvmField var action: DispatchingAction? = null
    @JvmField var pendingAction: (() -> Unit)? = null
}
