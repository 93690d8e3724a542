/*
 * Acts as a four-argument function reference bound to a MessageResultHandler, and type picks the
 * handler call. Types 0 and 2 report a result with a Boolean flag; 1 and every other value report
 * a SessionError. Each branch casts p1 to ChatChannel and p2 to ChatMessage, so wrong argument
 * types fail with ClassCastException, and every branch returns Unit.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 바인딩된 MessageResultHandler 함수 참조; type 에 따라 호출할 메서드를 고른다
 */
class ReferenceInvoker(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val type: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), QuadFunction {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (type) {
            0 -> {
                val channel = p1 as ChatChannel
                val message = p2 as ChatMessage
                val flag = p3 as Boolean
                // onResult takes the receiver third and the flag last, so p3 moves to the end
                // while p4 passes through unchanged.
                MessageResultHandler.onResult(channel, message, receiver as MessageResultHandler, p4, flag)
                return Unit
            }

            1 -> {
                val channel = p1 as ChatChannel
                val message = p2 as ChatMessage
                val error = p3 as SessionError
                (receiver as MessageResultHandler).onError(channel, message, error, p4)
                return Unit
            }

            2 -> {
                val channel = p1 as ChatChannel
                val message = p2 as ChatMessage
                val flag = p3 as Boolean
                MessageResultHandler.onResult(channel, message, receiver as MessageResultHandler, p4, flag)
                return Unit
            }

            else -> {
                val channel = p1 as ChatChannel
                val message = p2 as ChatMessage
                val error = p3 as SessionError
                (receiver as MessageResultHandler).onError(channel, message, error, p4)
                return Unit
            }
        }
    }
}
