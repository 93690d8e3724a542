/*
 * Pairs a session id with a flow id, both exposed as plain Java fields.
 */
package unnamed

data class ModalSession(
    @JvmField val id: String,
    @JvmField val flowId: String,
)
