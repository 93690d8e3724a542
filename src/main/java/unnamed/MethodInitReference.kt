package unnamed

import java.lang.reflect.Method

/**
 * Exposes the MethodWrapper constructor as a function value that plain Java callers can reach
 * through the static field.
 */
object MethodInitReference {
    /**
     * [Method]로 [MethodWrapper]를 만드는 생성자 참조
     */
    @JvmField
    val FACTORY: (Method) -> MethodWrapper = ::MethodWrapper
}
