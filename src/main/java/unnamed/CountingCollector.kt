package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class CountingCollector<T>(
    val counter: Ref.IntRef,
    val flowCollector: FlowCollector<T>,
    val owner: Any
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val count = ++counter.element
        // The counter is incremented first, so a counter starting at 0 or above ends collection on
        // the first value.
        if (count >= 1) {
            // 한도에 도달: 값을 전달한 뒤 예외로 수집 종료
            FlowEmitHelper.emitAndThrow(flowCollector as FlowCollector<Any?>, value, owner)
        } else {
            // 일반적인 흐름 방출
            flowCollector.emit(value)
        }
    }
}
