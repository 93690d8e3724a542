// coreC: the list index checks' failures, and the composable-lambda factory the compiled layouts call.
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object IndexErrors {
    @JvmStatic fun outOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)

    @JvmStatic fun outOfBoundsWithSize(size: Int, message: String): Nothing = throw IndexOutOfBoundsException(message + size)
}

fun ComposableLambdaImpl(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
