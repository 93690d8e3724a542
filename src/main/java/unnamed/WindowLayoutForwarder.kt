/*
 * A function reference that receives window layout updates and hands each WindowLayoutInfo to
 * accept on its bound receiver, which must be a MulticastConsumer.
 */
package unnamed

import androidx.window.extensions.layout.WindowLayoutInfo
import androidx.window.layout.adapter.extensions.MulticastConsumer
import kotlin.jvm.internal.FunctionReferenceImpl

class WindowLayoutForwarder(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<WindowLayoutInfo, Unit> {
    override fun invoke(info: WindowLayoutInfo) {
        (receiver as MulticastConsumer).accept(info)
    }
}
