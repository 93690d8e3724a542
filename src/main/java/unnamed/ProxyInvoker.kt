package unnamed

import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/** Calls a billing client method by reflection with a proxy of its callback interface; holds the purchase maps that the reports read. */
class ProxyInvoker(
    private val client: Any?,
    val targetClass: Class<*>,
    val targetMethod: Method,
    val callbackInterface: Class<*>,
    val converter: Converter,
) {
    fun interface Converter {
        fun convert(context: Any?, items: List<*>): Any?
    }

    fun instance(): Any? = client

    companion object {
        @JvmField val pendingEvents = ConcurrentHashMap<String, Any?>()
        @JvmField val seenEvents = ConcurrentHashMap<String, Any?>()
    }
}
