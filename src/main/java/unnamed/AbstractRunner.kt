package unnamed

import kotlinx.coroutines.coroutineScope

abstract class AbstractRunner(
    val scope: TaskScope,
    val block: Function2<*, *, *>,
    var listener: Density
) {
    var running = false
    val queue = FloatingWebViewNavigator(0)

    companion object {
        @JvmStatic
        fun processAll(batch: PointerBatch) {
            val samples = batch.samples
            for (i in samples.indices) (samples[i] as PointerSample).process()
        }
    }

    /**
     * The running flag stays true for the whole scope. It is reset to false even if the block
     * throws.
     */
    suspend fun runSuspending(arg: Function2<*, *, *>) {
        running = true
        try {
            coroutineScope(NidOAuthFlowCoroutine(this, arg, null, 28))
        } finally {
            running = false
        }
    }
}
