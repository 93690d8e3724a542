/*
 * Answers calls on a dynamic proxy by matching method name, return type and argument count instead
 * of a fixed interface, all to settle on one protocol. A caller can ask about support, read the
 * local list, pass the peer's list for a choice, or report a choice made elsewhere. Each outcome
 * lands in the public fields. Calls that fit no pattern go reflectively to the handler itself.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class AlpnProtocolSelector(protocols: ArrayList<String>) : InvocationHandler {

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
        // A no-argument call arrives with null args, so an empty array keeps the size checks and
        // the final spread valid.
        val callArgs = args ?: arrayOfNulls<Any>(0)
        val value: String = method.name
        val returnType = method.returnType
        when {
            value == "supports" && Boolean::class.javaPrimitiveType == returnType -> return true
            value == "unsupported" && Void.TYPE == returnType -> {
                // ALPN negotiation unsupported, no negotiated protocol available
                this.unsupported = true
                return null
            }
            value == "protocols" && callArgs.size == 0 -> return this.protocols
            // Peer order wins: the first peer entry also in protocols is chosen, e.g. peer [h2,
            // http/1.1] against own [http/1.1] gives http/1.1. With no match it falls back to
            // protocols[0], which throws on an empty list; a non-List argument falls through to
            // the reflective call.
            value == "selectProtocol" && String::class.java == returnType && callArgs.size == 1 -> {
                val peerProtocols = callArgs[0]
                if (peerProtocols is List<*>) {
                    val size = peerProtocols.size
                    for (index in 0 until size) {
                        val str = peerProtocols[index] as String
                        if (this.protocols.contains(str)) {
                            this.selectedProtocol = str
                            return str
                        }
                    }
                    val chosenProtocol = this.protocols[0]
                    this.selectedProtocol = chosenProtocol
                    return chosenProtocol
                }
            }
            // Same matching and fallback as selectProtocol, reached under the other method name.
            value == "select" && String::class.java == returnType && callArgs.size == 1 -> {
                val peerProtocols = callArgs[0]
                if (peerProtocols is List<*>) {
                    val size = peerProtocols.size
                    for (index in 0 until size) {
                        val str = peerProtocols[index] as String
                        if (this.protocols.contains(str)) {
                            this.selectedProtocol = str
                            return str
                        }
                    }
                    val chosenProtocol = this.protocols[0]
                    this.selectedProtocol = chosenProtocol
                    return chosenProtocol
                }
            }
            (value == "protocolSelected" || value == "selected") && callArgs.size == 1 -> {
                // Records the protocol the other side reports; a non-String argument throws
                // ClassCastException.
                this.selectedProtocol = callArgs[0] as String
                return null
            }
        }
        // Anything unmatched, Object's methods included, is invoked on this handler via
        // reflection.
        return method.invoke(this, *callArgs)
    }

    @JvmField
    val protocols: ArrayList<String> = protocols
    @JvmField
    var unsupported = false
    @JvmField
    var selectedProtocol: String? = null
}
