/*
 * Resets a session by clearing the builder first and then restoring DEFAULT status, so the status
 * survives the clear.
 */
package unnamed

object ResetSessionAction : Function1<SessionBuilder, Unit> {
    override fun invoke(changeSession: SessionBuilder) {
        changeSession.clear()
        changeSession.setStatus(SessionStatus.DEFAULT)
    }
}
