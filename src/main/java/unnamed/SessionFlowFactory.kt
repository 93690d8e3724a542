package unnamed

// The collaborators of DelegatingWrapper's kinds: each holds the members that its kind calls.

/** Opens a session flow for a storage key (DelegatingWrapper kind 7 over its SessionSource). */
interface SessionFlowFactory {
    fun createSessionFlow(sessionIdentifier: SessionKey): SessionHandle
}
