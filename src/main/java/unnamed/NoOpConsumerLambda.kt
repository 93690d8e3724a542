package unnamed

import kotlin.jvm.internal.Lambda

/**
 * 인자를 받아 아무 작업도 하지 않는 람다
 */
class NoOpConsumerLambda(arity: Int) : Lambda<Unit>(arity), Function1<Any?, Unit> {
    /**
     * Ignores its argument and always returns Unit.
     */
    override fun invoke(p1: Any?) {
    }

    companion object {
        @JvmField
        val ID: Int = 0

        init {
            // Builds a single-argument instance when the companion is first loaded; the instance
            // is not kept.
            NoOpConsumerLambda(1)
        }
    }
}
