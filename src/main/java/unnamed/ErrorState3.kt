/*
 * Content state that carries a failure. Two instances are equal when their throwables are equal,
 * which for Throwable itself means the same instance, and the text prints as Error(...).
 */
package unnamed

data class ErrorState3(
    val throwable: Throwable
)  : ContentInfoState {

    override fun equals(reference: Any?): Boolean {
        if (this !== reference) {
            if (reference is ErrorState3)
            {
                if (this.throwable == reference.throwable) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.throwable.hashCode()
    }

    override fun toString(): String {
        return "Error(throwable=${this.throwable})"
    }
}
