package unnamed

import kotlin.jvm.internal.Ref

/**
 * ResultCollector — pointer handler: awaits a first sample, waits for the change that
 * follows it, passes that change and the recorded offset to [callback] and then settles
 * the pointer.
 */
class ResultCollector(
    val source: ReflectiveAction,
    val callback: AnimatedValueUpdater,
    val firstFlow: FlowSampler,
    val secondFlow: FlowSampler,
) {

    suspend operator fun invoke(scope: PointerScope) {
        val first = PointerInputUtils.awaitSample(scope, 2)
        // Written by the setter while the change is awaited.
        val floatRef = Ref.FloatRef()
        // floatRef is created before sampling because the setter fills it, and the callback reads
        // it only afterwards.
        val result = SamplingKt.sampleChange(scope, first.timestamp, first.index, FloatRefSetter(floatRef, 1))
        // Null means no change followed the first sample. In that case the callback is skipped and
        // the pointer is not settled.
        if (result != null) {
            callback.invoke(result, floatRef.element)
            SamplingKt.settle(scope, result.timestamp, KeepAliveDisposer(callback, 4))
        }
    }
}
